// Stand-in for the HCI cloud SDK's ASRCommonRecorder, the base of its recognising recorders: it
// keeps the recorder state (0 not initialised, 1 idle, 2 recording, 3 recognising) and passes what
// the recognising thread reports on to the app's listener.
package com.velvalia.hcicloudsdk.recorder;

public abstract class ASRCommonRecorder {

	protected ASRRecorderListener listener;
	private volatile int recorderState = 0;

	public int getRecorderState() {
		return recorderState;
	}

	public void setRecorderState(int recorderState) {
		this.recorderState = recorderState;
	}

	public void onRecorderEvent(RecorderEvent event) {
		if (listener != null) {
			listener.onRecorderEventStateChange(event);
		}
	}

	public void onRecorderError(RecorderEvent event, int errorCode) {
		if (listener != null) {
			listener.onRecorderEventError(event, errorCode);
		}
	}

	public void onRecorderData(byte[] data, int volume) {
		if (listener != null) {
			listener.onRecorderRecording(data, volume);
		}
	}
}
