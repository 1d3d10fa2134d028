/*
 * Fills NBMerchantCommentsActivity's list from a comments request. Every outcome stops the
 * swipe-refresh spinner. On success, the map's "result" list replaces the adapter's comments; a
 * null map passes null instead.
 */
package com.renbetia.consumer.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import obtevo.nblibrary.model.Commant;

import velvalia.obfuscated.RequestCallbackAdapter;

class MerchantCommentsDataCallback extends RequestCallbackAdapter {

    final NBMerchantCommentsActivity activity;

    MerchantCommentsDataCallback(NBMerchantCommentsActivity a) {
        activity =a;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object result) {
        // Any result that is not a HashMap throws ClassCastException here.
        onCommentsLoaded((HashMap) result);
    }

    public void onCommentsLoaded(HashMap map) {
        super.onSuccess(map);

        activity.refreshLayout.setRefreshing(false);

        if (map != null) {
            // A missing "result" key also yields null, the same as a null map.
            ArrayList<Commant> dataList = (ArrayList<Commant>) map
                    .get("result");
            activity.commentAdapter.setComments(dataList);
        } else {
            activity.commentAdapter.setComments(null);
        }
    }
}
