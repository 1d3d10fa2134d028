/*
 * Records each event the superclass reports into the fragment's shared pendingText buffer, then
 * logs the whole buffer, so every log line repeats all earlier events. Two overloads also drive
 * translation. The one receiving ate copies its a() text into the fragment's lastInput. The one
 * receiving only a session id cancels tEngine and passes lastInput to sendTextTranslation. The
 * translation therefore carries whatever text was stored last; if no recognition came first, an
 * earlier lastInput value is sent.
 */
package com.renbetia.consumer.fragment;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONObject;

import velvalia.obfuscated.AudioSource;
import velvalia.obfuscated.asx;
import velvalia.obfuscated.ate;
import velvalia.obfuscated.atq;
import velvalia.obfuscated.atr;
import velvalia.obfuscated.att;

class AsrEventListener extends atr {

	final NBMachineTranslationFragment translationFragment;

	AsrEventListener(NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void a(atq tEngine) {
		super.a(tEngine);
		translationFragment.pendingText.append("ASR started Recording \n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
	}

	@Override
	public void a(atq tEngine, String iSessionID) {
		super.a(tEngine, iSessionID);
		translationFragment.pendingText.append("ASR on success \n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
		tEngine.cancel();
		// Sends whatever text the ate overload most recently stored in lastInput.
		translationFragment.sendTextTranslation(translationFragment.lastInput);
	}

	@Override
	public void a(atq tEngine, String iSessionID, att iAudioError) {
		super.a(tEngine, iSessionID, iAudioError);
		translationFragment.pendingText.append("ASR onError \n").append(iSessionID + "\n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
		// The toast shows the session id string, not anything taken from iAudioError.
		Toast.makeText(translationFragment.getActivity(), iSessionID, Toast.LENGTH_SHORT).show();
		tEngine.cancel();
		iAudioError.printStackTrace();
	}

	@Override
	public void a(atq tEngine, JSONObject iMsg) {
		super.a(tEngine, iMsg);
		translationFragment.pendingText.append("ASR on serviceResponse \n").append(iMsg.toString() + "\n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
	}

	@Override
	public void a(atq tEngine, AudioSource audioSource) {
		super.a(tEngine, audioSource);
		translationFragment.pendingText.append("ASR on Audio \n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
	}

	@Override
	public void a(atq tEngine, asx iResultMarker) {
		super.a(tEngine, iResultMarker);
		translationFragment.pendingText.append("ASR on interpretation \n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
	}

	@Override
	public void a(atq tEngine, ate iRecognitionResult) {
		super.a(tEngine, iRecognitionResult);
		String tResult = iRecognitionResult.a();
		translationFragment.pendingText.append("ASR on Recognition \n").append("RESULT : " + tResult + "\n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
		
		// Kept for the session-id overload, which sends it on; a later recognition in the same
		// session overwrites it.
		translationFragment.lastInput = tResult;
	}

	@Override
	public void b(atq tEngine) {
		super.b(tEngine);
		translationFragment.pendingText.append("ASR finished Recording \n");
		Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
	}
}
