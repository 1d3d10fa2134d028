// Stand-in for the speech kit's speaker output (the sound device is not driven): counts the audio it
// is handed, says it started at the first chunk and finished at the end of the stream.
package velvalia.obfuscated;

class SpeakerOutput extends AudioOutput {

	private final AudioTypes type;
	private boolean started;
	private long bytesPlayed;

	SpeakerOutput(AudioTypes type) {
		this.type = type;
	}

	@Override
	void onResult(MediaEvent e) {
		if (!started) {
			started = true;
			notifyStarted();
		}
		for (int i = e.getCount(); i > 0; i--) {
			AudioChunk chunk = (AudioChunk) e.read(this);
			bytesPlayed += chunk.audio.length;
		}
	}

	@Override
	void onEvent(MediaEvent e) {
	}

	@Override
	void onEnd(MediaEvent e) {
		notifyFinished();
	}
}
