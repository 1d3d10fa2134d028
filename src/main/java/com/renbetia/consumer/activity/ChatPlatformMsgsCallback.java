/*
 * Loads platform messages into the chat screen's adapter. For a non-null decoded map, the "msgs"
 * list replaces the adapter's messages via setMessages. Start and failure only defer to the base
 * adapter, so a failed request leaves the list as it was.
 */
package com.renbetia.consumer.activity;

import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class ChatPlatformMsgsCallback extends RequestCallbackAdapter {

    final NBChatPlatformMsgsActivity activity;

    ChatPlatformMsgsCallback(NBChatPlatformMsgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        onSuccess((HashMap<String, Object>) result);
    }

    public void onSuccess(HashMap<String, Object> result) {
        super.onSuccess(result);
        if (result != null) {
            // The raw List cast does no element check, so whatever the list holds reaches the
            // adapter as is.
            activity.platformMsgAdapter
                    .setMessages((List) result.get("msgs"));
        }
    }
}
