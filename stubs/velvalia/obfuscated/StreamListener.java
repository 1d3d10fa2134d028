// Stand-in for the speech kit's stream listener (part of the second speech engine's transport
// code): told when a streamed parameter has been sent, and whether with an error.
package velvalia.obfuscated;

interface StreamListener {

	void onStreamFinished(StreamingParam param, boolean error);
}
