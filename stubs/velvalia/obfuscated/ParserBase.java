// Stand-in for the speech kit's result parser base (part of the second speech engine's result
// code): holds the result XML and makes the handler that reads it.
package velvalia.obfuscated;

abstract class ParserBase {

	final byte[] xml;

	ParserBase(byte[] xml) {
		this.xml = xml;
	}

	protected abstract ResultHandler createHandler();
}
