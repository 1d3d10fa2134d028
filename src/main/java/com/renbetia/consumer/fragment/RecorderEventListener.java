/*
 * Converts recorder callbacks into messages on the fragment's static recorderHandler instead of
 * touching views directly. Every text message has what 1 and arg2 1, and arg1 gives the kind: 1
 * for state or intermediate text, 2 for the final result, 3 for errors. Volume updates use what 2
 * with the volume in arg1. Only onRecorderEventRecogFinsh sends arg1 2, the kind that carries text
 * meant for translation.
 */
package com.renbetia.consumer.fragment;

import android.os.Message;

import java.util.List;

import com.velvalia.hcicloudsdk.common.asr.AsrRecogItem;
import com.velvalia.hcicloudsdk.common.asr.AsrRecogResult;
import com.velvalia.hcicloudsdk.recorder.ASRRecorderListener;
import com.velvalia.hcicloudsdk.recorder.RecorderEvent;

class RecorderEventListener implements ASRRecorderListener {

	final NBMachineTranslationFragment translationFragment;

	RecorderEventListener(
			NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void onRecorderEventError(RecorderEvent event, int errorCode) {
		String message = "错误码为：" + errorCode;
		// obtainMessage(what, arg1, arg2, obj): arg1 3 marks an error, and the code is embedded in
		// the Chinese text.
		Message tErrorMessage = NBMachineTranslationFragment.recorderHandler.obtainMessage(1, 3, 1, message);
		NBMachineTranslationFragment.recorderHandler.sendMessage(tErrorMessage);
	}

	
	@Override
	public void onRecorderEventRecogFinsh(RecorderEvent event,
			AsrRecogResult recogResult) {
		//录音已经结束，识别已经结束
		if (event == RecorderEvent.RECORDER_EVENT_RECOGNIZE_COMPLETE) {
			String message = "状态为：识别结束";
			Message tStateMessage = NBMachineTranslationFragment.recorderHandler.obtainMessage(1, 1, 1, message);
			NBMachineTranslationFragment.recorderHandler.sendMessage(tStateMessage);
		}
		
		// With a null result nothing more is sent, so at most the completion state message
		// arrives.
		if(recogResult != null) {
			List<AsrRecogItem> itemList = recogResult.getRecogItemList();
			String result = "未能正确识别,请重新输入";
			// getRecogItemList must be non-null; an empty list keeps the fallback text, which is
			// still sent with arg1 2 like a real result.
			if (itemList.size() > 0) {
				// Only the first recognition item is used; any further items are ignored.
				result = ((AsrRecogItem) recogResult.getRecogItemList().get(0)).getRecogResult();
			}
	
			//识别完成结果
			Message tResultMessage = NBMachineTranslationFragment.recorderHandler.obtainMessage(1, 2, 1, result);
			
			NBMachineTranslationFragment.recorderHandler.sendMessage(tResultMessage);
		}
	}

	/**
	 * Intermediate results use arg1 1 as state text, so TranslationMessageHandler does not pass
	 * them to sendTextTranslation.
	 */
	@Override
	public void onRecorderEventRecogProcess(RecorderEvent event,
			AsrRecogResult recogResult) {
		// 识别的中间结果
		if (event == RecorderEvent.RECORDER_EVENT_RECOGNIZE_PROCESS) {
			String message = "状态为：识别中间反馈";
			Message tErrorMessage = NBMachineTranslationFragment.recorderHandler.obtainMessage(1, 1, 1, message);
			NBMachineTranslationFragment.recorderHandler.sendMessage(tErrorMessage);
		}
		
		if(recogResult != null) {
			List<AsrRecogItem> itemList = recogResult.getRecogItemList();
			String result = "未能正确识别,请重新输入";
			if (itemList.size() > 0) {
				result = "识别中间结果结果为：" + ((AsrRecogItem) recogResult.getRecogItemList().get(0)).getRecogResult();
			}
		
			Message tResultMessage = NBMachineTranslationFragment.recorderHandler.obtainMessage(1, 1, 1, result);
			
			NBMachineTranslationFragment.recorderHandler.sendMessage(tResultMessage);
		}
	}

	@Override
	public void onRecorderEventStateChange(RecorderEvent event) {
		String message = "状态为：初始状态";
		// Events not listed here are reported with the initial-state text.
		if ( event == RecorderEvent.RECORDER_EVENT_BEGIN_RECORD ) {
			message = "状态为：开始录音";
		} else if ( event == RecorderEvent.RECORDER_EVENT_BEGIN_RECOGNIZE ) {
			message = "状态为：开始识别";
		} else if ( event == RecorderEvent.RECORDER_EVENT_NO_VOICE_INPUT ) {
			message = "状态为：无音频输入";
		}
		Message tStateMessage = NBMachineTranslationFragment.recorderHandler.obtainMessage(1, 1, 1, message);
		NBMachineTranslationFragment.recorderHandler.sendMessage(tStateMessage);
	}

	@Override
	public void onRecorderRecording(byte[] byRecord, int iVolume) {
		// 识别音频数据，用于音量波形的显示

		Message tMessage = NBMachineTranslationFragment.recorderHandler.obtainMessage(2, iVolume, -1);
		// arg1 carries iVolume unchanged, arg2 is -1 and there is no obj; byRecord is not
		// forwarded.
		NBMachineTranslationFragment.recorderHandler.sendMessage(tMessage);
	}
}
