// Stand-in for the HCI cloud SDK's ASRRecorderListener: what a recognising recorder calls back.
package com.velvalia.hcicloudsdk.recorder;

import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;

public interface ASRRecorderListener {

	void onRecorderEventError(RecorderEvent event, int errorCode);

	void onRecorderEventRecogFinsh(RecorderEvent event, AsrRecogResult recogResult);

	void onRecorderEventRecogProcess(RecorderEvent event, AsrRecogResult recogResult);

	void onRecorderEventStateChange(RecorderEvent event);

	void onRecorderRecording(byte[] data, int volume);
}
