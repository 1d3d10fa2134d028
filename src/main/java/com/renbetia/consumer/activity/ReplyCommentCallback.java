/*
 * Handles a reply-to-comment request for NBMerchantReplyCommentActivity. Start and failure only
 * pass through to RequestCallbackAdapter. On success, a "status" of 0 finishes the screen with
 * RESULT_OK, and any other status shows the map's "message" in an error dialog. A null map does
 * nothing.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class ReplyCommentCallback extends RequestCallbackAdapter {
    final NBMerchantReplyCommentActivity activity ;
    ReplyCommentCallback(NBMerchantReplyCommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onSuccess(Object result) {
        onReplyResult((HashMap) result);
    }

    public void onReplyResult(HashMap map) {
        super.onSuccess(map);

        if (map != null) {
            // status is unboxed, so a missing key throws NullPointerException and a value that is
            // not an Integer throws ClassCastException.
            int status = (Integer) map.get("status");
            if (status == 0) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.showError("回复评论", (String) map.get("message"));
            }
        }
    }
}
