// Stand-in for the speech kit's parameter writer (part of the second speech engine's transport
// code): where a streamed parameter's chunks are written.
package velvalia.obfuscated;

interface ParamWriter {

	void startParam(String name) throws MessageException, TransportException;

	void writeChunk(String name, AudioChunk chunk, boolean last) throws MessageException, TransportException;
}
