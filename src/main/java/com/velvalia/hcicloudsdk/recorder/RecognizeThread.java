/*
 * Base for threads that run one speech recognition session. init stores the config and starts an
 * HciCloudAsr session. run then picks the realtime or batch flow from the config's realtime
 * parameter and stops the session when the flow returns. Subclasses write the two flows and use
 * startRecorder, feedAudio, notifyState and notifyError to drive the recorder and report to the
 * ASRCommonRecorder. Every notification is gated by running, and stop and cancel only change
 * fields.
 */
package com.velvalia.hcicloudsdk.recorder;

import com.velvalia.hcicloudsdk.api.asr.HciCloudAsr;
import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.asr.AsrConfig;
import com.velvalia.hcicloudsdk.common.utils.CloudLog;

/**
 * 识别线程基类
 */
public abstract class RecognizeThread implements Runnable {

	/**
	 * init appends the session id, so later log lines name their session.
	 */
	private String logTag = "RecognizeThread ";

	protected ASRCommonRecorder asrRecorder;
	/** 录音 */
	protected AudioRecorderInterface audioRecorder;

	protected Session session;

	/**
	 * stop sets state to STOPPED and cancel sets it to CANCELLED; nothing here sets it back to
	 * WORKING.
	 */
	private static final int RECORDER_STATE_WORKING = 0;
	private static final int RECORDER_STATE_STOPPED = 1;
	private static final int RECORDER_STATE_CANCELLED = 2;
	protected int state = RECORDER_STATE_WORKING;

	/** 表示线程是否处于工作状态 */
	protected boolean running = false;
	protected byte[] audioBuffer;

	protected String recogConfig;
	protected String extraParam;

	public RecognizeThread(ASRCommonRecorder asrRecorder, AudioRecorderInterface audioRecorder) {
		// With a null argument the constructor returns early and running stays false, so every
		// notify and feedAudio call is skipped.
		if (asrRecorder == null || audioRecorder == null) {
			return;
		}

		this.asrRecorder = asrRecorder;
		this.audioRecorder = audioRecorder;
		
		running = true;
	}

	/**
	 * 初始化识别配置并启动 Session
	 * 
	 * @param recogConfig
	 *            识别配置
	 * @param extraString
	 *            额外参数
	 * @return 错误码，识别配置为空时返回0
	 */
	public int init(String recogConfig, String extraString) {
		CloudLog.i(logTag, "init(): start");

		int retCode = 0;

		// A null config skips the session and returns 0; run then does nothing, because
		// recogConfig stays null.
		if (recogConfig == null) {
			return retCode;
		}

		CloudLog.v(logTag, "init(): recogConfig: " + recogConfig);

		// 设置识别参数
		this.recogConfig = recogConfig;
		this.extraParam = extraString;

		// 启动Session
		session = new Session();
		// The session start code is returned as it is, and the log tag is extended even when the
		// start failed.
		retCode = HciCloudAsr.hciAsrSessionStart(this.recogConfig, session);
		CloudLog.v(logTag, "init(): session start: id " + session.getSessionId());

		logTag += session.getSessionId();

		CloudLog.i(logTag, "init(): stop");

		return retCode;
	}

	/**
	 * 按识别配置中的 realtime 参数执行实时或非实时识别，结束后停止 Session
	 */
	public void run() {

		// 处理
		if (recogConfig != null) {

			AsrConfig config = new AsrConfig();
			config.parseStringConfig(recogConfig);

			String isRealtime = config.getParam("realtime");

			// Only the values yes or rt select realtime; a missing value or any other value runs
			// the batch flow.
			boolean realtime = null == isRealtime? false : "yes".equals(isRealtime) || "rt".equals(isRealtime);
			if (realtime) {
				recognizeRealtime();
			} else {
				recognizeBatch();
			}

			// The session is stopped after either flow returns, and a nonzero result is only
			// logged.
			int nRet = HciCloudAsr.hciAsrSessionStop(session);
			if (nRet != 0) {
				CloudLog.e(logTag, "RecognizeThread session stop error: " + nRet);
			}
		}
	}

	// 识别录音流程

	/**
	 * 非实时识别流程
	 */
	protected abstract void recognizeBatch();

	/**
	 * 实时识别流程
	 */
	protected abstract void recognizeRealtime();

	/**
	 * 按识别配置中的 audioFormat 初始化并启动录音器
	 * 
	 * @return 录音器初始化结果，失败时为 -1
	 */
	protected final int startRecorder() {
		CloudLog.i(logTag, "startRecorder(): enter");

		AsrConfig config = new AsrConfig();
		config.parseStringConfig(recogConfig);
		String audioFormat = config.getParam("audioFormat");

		// The recorder is initialized again, with the audioFormat value from the stored config,
		// each time this is called.
		int retCode = audioRecorder.initRecorder(audioFormat);
		// A result of -1 from initRecorder is reported as a device error with code 0. An
		// IllegalStateException from startRecorder is reported with code 1 and turns retCode into
		// -1, so callers see -1 for either failure.
		if (retCode == -1) {
			notifyError(RecorderEvent.RECORDER_EVENT_DEVICE_ERROR, 0);
		} else {
			CloudLog.i(logTag, "startRecorder(): local recorder init success");
			try {
				audioRecorder.startRecorder();
				CloudLog.i(logTag, "startRecorder(): local recorder start success");
			} catch (IllegalStateException e) {
				e.printStackTrace();
				notifyError(RecorderEvent.RECORDER_EVENT_DEVICE_ERROR, 1);
				retCode = -1;
			}
		}

		CloudLog.i(logTag, "startRecorder(): leave");
		return retCode;
	}

	// 录音消息推送

	/** 向 ASRCommonRecorder 发送录音状态 */
	protected final void notifyState(RecorderEvent state) {

		CloudLog.i(logTag, "notifyRecorderStateChangestate-->" + state.name());

		// Call the status change callback routine.
		if (!running) {
			return;
		} else {
			// BEGIN_RECORD sets recorder state 2 and BEGIN_RECOGNIZE sets state 3 before the event
			// is forwarded. The other listed events are forwarded without a state change, and any
			// other event is dropped.
			switch (state) {
			case RECORDER_EVENT_BEGIN_RECORD:
				asrRecorder.setRecorderState(2);
				asrRecorder.onRecorderEvent(state);
				break;
			case RECORDER_EVENT_BEGIN_RECOGNIZE:
				asrRecorder.setRecorderState(3);
				asrRecorder.onRecorderEvent(state);
				break;
			case RECORDER_EVENT_NO_VOICE_INPUT:
			case RECORDER_EVENT_END_RECORD:
			case RECORDER_EVENT_HAVING_VOICE:
			case RECORDER_EVENT_VOICE_BUFFER_FULL:
				asrRecorder.onRecorderEvent(state);
			default:
				break;
			}
		}
	}

	/** 向 ASRCommonRecorder 发送录音错误 */
	protected final void notifyError(RecorderEvent recorderError, int errorCode) {

		if (!running) {
			return;
		} else {
			// The error is delivered first, and the recorder state is set to 1 after it.
			asrRecorder.onRecorderError(recorderError, errorCode);
			asrRecorder.setRecorderState(1);
		}
	}

	/** 向 ASRCommonRecorder 发送录音数据 */
	protected final void feedAudio(byte[] buffer) {

		if (!running) {
			return;
		}
		
		// Each chunk's volume is computed by Volume.calculateVolume with 16 as its second argument
		// and sent along with the data.
		int volume = Volume.calculateVolume(buffer, 16);
		asrRecorder.onRecorderData(buffer, volume);
	}

	/**
	 * 识别结果确认后操作
	 * @param data 识别结果
	 */
	@Deprecated
	public void confirm(String data) {
	}

	/**
	 * 停止识别
	 */
	public void stop() {
		CloudLog.d(logTag, "stop(): enter");
		// Only records the request in state; it does not stop the recorder or the session itself.
		state = RECORDER_STATE_STOPPED;
		CloudLog.d(logTag, "stop(): leave");
	}

	/**
	 * 停止并释放录音器等资源
	 */
	protected final void stopAndRelease() {
		// Stops the recorder before releasing it.
		audioRecorder.stopRecorder();
		audioRecorder.releaseRecorder();
	}

	/**
	 * 取消识别，之后不再向 ASRCommonRecorder 发送消息
	 */
	public void cancel() {
		CloudLog.d(logTag, "cancel(): enter");
		// Clearing running makes notifyState, notifyError and feedAudio return at once from now
		// on, even if a flow is still running.
		running = false;
		state = RECORDER_STATE_CANCELLED;
		CloudLog.d(logTag, "cancel(): leave");
	}
}
