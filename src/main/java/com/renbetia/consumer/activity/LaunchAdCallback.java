/*
 * Receives launch-screen ad data for NBLaunchActivity. Start and failure only pass through to
 * RequestCallbackAdapter. A non-null result map is stored in activity.pageData, so a null result
 * leaves the previous pageData in place.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumer.model.SimpleCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class LaunchAdCallback extends RequestCallbackAdapter {
    final NBLaunchActivity activity;
    LaunchAdCallback(NBLaunchActivity activity){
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
        // Any result that is not a HashMap throws ClassCastException here.
        onAdsLoaded((HashMap) result);
    }

    public void onAdsLoaded(HashMap map) {
        super.onSuccess(map);

        if (map != null) {
            // The map is stored before the pages are inspected, so pageData holds it even when the
            // ad list is missing or empty.
            activity.pageData = map;

            if (activity.pageData != null) {
                // The ad pages list is read from "key_adver_pages", and only its first entry is
                // examined.
                ArrayList<SimpleCategoryModel> pages = (ArrayList<SimpleCategoryModel>) map.get("key_adver_pages");
                if(pages != null && !pages.isEmpty()){
                    SimpleCategoryModel model = pages.get(0);
                    if(model != null && TextUtils.isEmpty(model.getUrl())){
                    }
                }
            }
        }
    }
}
