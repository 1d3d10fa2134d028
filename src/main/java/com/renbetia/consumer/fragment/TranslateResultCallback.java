/*
 * Handles the translation request's HashMap result. It joins the "result" list into one string,
 * speaks or plays it in targetLanguage, appends it to pendingText, and adds it as a type-0 Message
 * to the fragment's messages before refreshing messageAdapter. When that list is missing or empty,
 * it does the same with "errMsg", provided that text is non-empty. isLanguagesReady chooses
 * between speakText and playText. The other overrides only delegate to the superclass.
 */
package com.renbetia.consumer.fragment;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Message;

import velvalia.obfuscated.RequestCallbackAdapter;

class TranslateResultCallback extends RequestCallbackAdapter {

	final NBMachineTranslationFragment translationFragment;

	TranslateResultCallback(
			NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, error, errorResponse);
	}

	@Override
	public void onProgress(long p, long q) {
		super.onProgress(p, q);
	}

	@Override
	public void onSuccess(Object results) {
			// Unchecked cast; a result that is not a HashMap throws ClassCastException.
			handleResult((HashMap)results);
	}
		
	/**
	 * super.onSuccess runs first, before any UI work. The input field is cleared on every non-null result,
	 * including the error path.
	 */
	public void handleResult(HashMap results) {
		super.onSuccess(results);
		if(results != null) {
			translationFragment.inputEdit.setText("");
			ArrayList tResultList = (ArrayList) results.get("result");
			if(tResultList != null && tResultList.size() > 0) {
				int tCount = tResultList.size();
				String tTranslateRstString = "";
				for (int k = 0; k < tCount; k++) {
					// Each entry gets a trailing newline, so ["Hello", "World"] becomes
					// "Hello\nWorld\n"; every entry must be a String.
					tTranslateRstString += (String) tResultList.get(k) + "\n";
				}
				
				// Both branches receive the same text; only the output route differs.
				if (translationFragment.isLanguagesReady()) {
					translationFragment.speakText(translationFragment.targetLanguage, tTranslateRstString);
				} else {
					translationFragment.playText(translationFragment.targetLanguage, tTranslateRstString);
				}
				
				// 打印成功的翻译结果
				translationFragment.pendingText.append("translate rst : " + tTranslateRstString);
				Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
				Message message = new Message();
		        message.setType(0);
		        // Newlines become spaces for the chat list, so the example above is stored as
		        // "Hello World " with a trailing space.
		        message.setBody(tTranslateRstString.replace("\n", " "));
		        message.setLanguage(translationFragment.targetLanguage);
		        translationFragment.messages.add(message);
				translationFragment.messageAdapter.notifyDataSetChanged();
			} else {
				// 如果识别结果为空，则说明翻译失败获取错误信息
				String tErrorMessage = (String) results.get("errMsg");
				// With no results and an empty or missing errMsg, only the cleared input field
				// changes.
				if (!TextUtils.isEmpty(tErrorMessage)) {
					if (translationFragment.isLanguagesReady()) {
						translationFragment.speakText(translationFragment.targetLanguage, tErrorMessage);
					} else {
						translationFragment.playText(translationFragment.targetLanguage, tErrorMessage);
					}

					// 打印翻译错误时的错误信息
					translationFragment.pendingText.append("translate rst : " + tErrorMessage);
					Log.i("MainActivity", "mASRResult : " + translationFragment.pendingText);
					Message message = new Message();
			        message.setType(0);
			        message.setBody(tErrorMessage.replace("\n", " "));
			        message.setLanguage(translationFragment.targetLanguage);
			        translationFragment.messages.add(message);
					translationFragment.messageAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onRetry() {
		super.onRetry();
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}
