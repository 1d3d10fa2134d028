/*
 * Logs speech-synthesis events from the superclass into the fragment's shared pendingText buffer
 * and then logs the whole buffer, as AsrEventListener does. The session-id overload also cancels
 * tEngine after the super call. The error overload prints the stack trace of iAudioError. The
 * AudioSource overload only records the event.
 */
package com.renbetia.consumer.fragment;

import android.util.Log;

import velvalia.obfuscated.AudioSource;
import velvalia.obfuscated.atq;
import velvalia.obfuscated.atr;
import velvalia.obfuscated.att;

// TTS语音合成事件监听器
class TtsEventListener extends atr {

	final NBMachineTranslationFragment translationFragment;

	TtsEventListener(NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void a(atq tEngine, String iSessionID) {
		super.a(tEngine, iSessionID);
		translationFragment.pendingText.append("TTS on success \n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
		tEngine.cancel();
	}

	@Override
	public void a(atq tEngine, String iSessionID, att iAudioError) {
		super.a(tEngine, iSessionID, iAudioError);
		translationFragment.pendingText.append("TTS onError \n").append(iSessionID + "\n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
		// Unlike the ASR error overload, no toast is shown and tEngine is not cancelled.
		iAudioError.printStackTrace();
	}

	@Override
	public void a(atq tEngine, AudioSource audioSource) {
		super.a(tEngine, audioSource);
		translationFragment.pendingText.append("TTS on audio \n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
	}
}
