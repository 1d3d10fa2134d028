/*
 * Drives a translation request for BaiduTranslateActivity. A progress message shows on start. A
 * failure hides it and shows a fixed error dialog. On success, a result map with "errMsg" shows
 * that text as an error; otherwise its "result" string list is written to the output view, one
 * entry per line.
 */
package com.renbetia.consumer.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class BaiduTranslateCallback extends RequestCallbackAdapter {
    final BaiduTranslateActivity activity;
    BaiduTranslateCallback(BaiduTranslateActivity a){
        activity = a;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress("翻译中…");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

        activity.dismissProgress();

        activity.showError("在线翻译", "翻译失败！请重试");
    }

    @Override
    public void onSuccess(Object result) {
        // The raw result is cast to HashMap, so any other type throws ClassCastException here.
        onTranslated((HashMap) result);
    }

    public void onTranslated(HashMap map) {
        super.onSuccess(map);

        activity.dismissProgress();

        if (map != null) {
            if (map.containsKey("errMsg")) {
                activity.showError("在线翻译", map.get("errMsg").toString());
            } else {
                ArrayList<String> dataList = (ArrayList<String>) map.get("result");
                if (dataList != null && dataList.size() > 0) {
                    int size = dataList.size();
                    String line = "";
                    for(int i=0; i < size; i++){
                        // Each entry gets a trailing newline, so ["a","b"] gives "a\nb\n". A
                        // missing or empty list clears the output instead.
                        line = line + (String)dataList.get(i) + "\n";
                    }
                    activity.outputView.setText(line);
                } else {
                    activity.outputView.setText("");
                }
            }
        }
    }
}
