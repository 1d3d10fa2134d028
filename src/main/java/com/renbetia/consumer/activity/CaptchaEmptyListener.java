/*
 * Implements every request callback as a no-op for captcha-screen requests whose outcome the
 * screen ignores. Only onSuccess does any work: it casts the result to a map and passes it to the
 * empty onDataReceived.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallback;

/**
 * Captcha empty listener.
 */
class CaptchaEmptyListener implements RequestCallback {
    final NBCaptchaActivity activity;

    CaptchaEmptyListener(NBCaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errResponse) {
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        // A non-map result makes this cast throw ClassCastException even though nothing reads the
        // data; a null result passes through.
        onDataReceived((HashMap<String, Object>) result);
    }

    public void onDataReceived(HashMap<String, Object> result) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onFinish() {
    }

}
