// Stand-in for the HCI cloud SDK's recognising recorder (its ASR recorder, named VoiceRecorder by
// the app): it works only on an authorised SDK. This app never holds an authorisation (see
// HciCloudSys), so init reports the SDK's refusal to the listener and the recorder stays
// uninitialised (state 0); start then refuses the same way.
package velvalia.obfuscated;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.recorder.ASRCommonRecorder;
import com.velvalia.hcicloudsdk.recorder.ASRRecorderListener;
import com.velvalia.hcicloudsdk.recorder.RecorderEvent;

public class VoiceRecorder extends ASRCommonRecorder {

	public void init(String initConfig, ASRRecorderListener listener) {
		this.listener = listener;
		int code = HciCloudSys.hciGetAuthExpireTime(new AuthExpireTime());
		if (code != HciCloudSys.HCI_ERR_NONE) {
			onRecorderError(RecorderEvent.RECORDER_EVENT_ENGINE_ERROR, code);
			return;
		}
		setRecorderState(1);
	}

	/**
	 * Opens a recognition session; this stand-in has no microphone, so an opened session ends at
	 * once with a device error.
	 */
	public void start(String recogConfig, String grammar) {
		if (getRecorderState() != 1) {
			onRecorderError(RecorderEvent.RECORDER_EVENT_ENGINE_ERROR, HciCloudSys.HCI_ERR_SYS_NOT_INIT);
			return;
		}
		Session session = new Session();
		int code = HciCloudAsr.hciAsrSessionStart(recogConfig, session);
		if (code != HciCloudSys.HCI_ERR_NONE) {
			onRecorderError(RecorderEvent.RECORDER_EVENT_ENGINE_ERROR, code);
			return;
		}
		HciCloudAsr.hciAsrSessionStop(session);
		onRecorderError(RecorderEvent.RECORDER_EVENT_DEVICE_ERROR, -1);
	}

	public void cancel() {
		if (getRecorderState() > 1) {
			setRecorderState(1);
		}
	}
}
