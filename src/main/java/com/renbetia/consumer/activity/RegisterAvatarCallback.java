/*
 * Tracks an avatar upload on the register screen. The progress overlay shows on start and is
 * hidden on failure, retry, finish and a success that carries a URL; failure and retry also
 * restore the placeholder icon. A non-empty "img_url" is saved as the activity's avatarName and
 * displayed by the image loader, using the activity's options and listener.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;
import android.view.View;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.RequestCallbackAdapter;

class RegisterAvatarCallback extends RequestCallbackAdapter {

    final NBAccountRegisterActivity activity;

    RegisterAvatarCallback(NBAccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.avatarProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
        activity.avatarView.setImageResource(R.drawable.ic_upload_avatar);
        activity.avatarProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object result) {
        onSuccess((HashMap<String, Object>) result);
    }

    public void onSuccess(HashMap<String, Object> result) {
        super.onSuccess(result);
        if (result != null) {
            String avatarUrl = (String) result.get("img_url");
            // An empty or missing URL leaves avatarName unchanged, and the overlay stays visible
            // until onFinish hides it.
            if (!TextUtils.isEmpty(avatarUrl)) {
                activity.avatarName = avatarUrl;
                // avatarName keeps the relative path the server returned; only the display URL
                // gets the getFileBaseUrl() prefix, so a returned path p loads from the base URL
                // followed by p.
                activity.imageLoader.displayImage(
                        ApiClient.getFileBaseUrl() + avatarUrl,
                        activity.avatarView, activity.imageOptions,
                        activity.imageListener);
                activity.avatarProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        activity.avatarView.setImageResource(R.drawable.ic_upload_avatar);
        activity.avatarProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.avatarProgressLayout.setVisibility(View.GONE);
    }

}
