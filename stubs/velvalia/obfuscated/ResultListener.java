// Stand-in for the speech kit's media result listener (part of the second speech engine's audio
// code): told of the audio a media source hands on and of its other events.
package velvalia.obfuscated;

interface ResultListener {

	void onResult(MediaEvent e);

	void onEvent(MediaEvent e);
}
