// Stand-in for the HCI cloud SDK's AudioRecorderInterface: a source of recorded PCM audio.
package com.velvalia.hcicloudsdk.recorder;

public interface AudioRecorderInterface {

	/** Returns -1 when the device cannot record in the given audio format. */
	int initRecorder(String audioFormat);

	void startRecorder();

	void stopRecorder();

	void releaseRecorder();

	/** Returns the bytes read, 0 when none are ready, -1 when not recording. */
	int read(byte[] buffer, int offset, int size);
}
