// Stand-in for the speech kit's audio output listener (part of the second speech engine's audio
// code): told when an output starts and finishes playing.
package velvalia.obfuscated;

interface OutputListener {

	void onOutputStarted(AudioOutput output);

	void onOutputFinished(AudioOutput output);
}
