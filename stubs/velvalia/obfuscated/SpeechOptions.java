// Stand-in for the speech kit's transaction options (the second speech engine's): language, end of
// speech detection, recognition mode, prompts and auto stop of one transaction.
package velvalia.obfuscated;

public class SpeechOptions {

	private DisplayText displayText;
	private PauseLength pauseLength = PauseLength.Short;
	private RecognitionMode recognitionMode = RecognitionMode.DEFAULT;
	private AudioSource startPrompt, stopPrompt, errorPrompt, messagePrompt;
	private boolean autoStop;

	public void setDisplayText(DisplayText displayText) {
		this.displayText = displayText;
	}

	public void setPauseLength(PauseLength pauseLength) {
		this.pauseLength = pauseLength;
	}

	public void setRecognitionMode(RecognitionMode recognitionMode) {
		this.recognitionMode = recognitionMode;
	}

	public void setPrompts(AudioSource startPrompt, AudioSource stopPrompt, AudioSource errorPrompt,
			AudioSource messagePrompt) {
		this.startPrompt = startPrompt;
		this.stopPrompt = stopPrompt;
		this.errorPrompt = errorPrompt;
		this.messagePrompt = messagePrompt;
	}

	public void setAutoStop(boolean autoStop) {
		this.autoStop = autoStop;
	}
}
