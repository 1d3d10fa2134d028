// Stand-in for the speech kit's streamed request parameter (part of the second speech engine's
// transport code): a named parameter whose value is sent in chunks.
package velvalia.obfuscated;

abstract class StreamingParam {

	final int type;
	final String name;

	StreamingParam(int type, String name) {
		this.type = type;
		this.name = name;
	}

	abstract void cancelStreaming();

	abstract void prepare(ParamWriter writer) throws MessageException, TransportException;

	abstract boolean stream(ParamWriter writer, StreamListener listener) throws MessageException, TransportException;
}
