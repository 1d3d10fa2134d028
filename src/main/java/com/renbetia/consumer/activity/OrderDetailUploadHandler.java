/*
 * Tracks an upload started from the order detail screen. onStart shows a fixed progress message,
 * and failure hides it and shows a fixed error. On status 0, success reads url from the reply's
 * data object into activity.extraText. It then passes that url to onTranslationUploaded with the
 * stored file name and the order's shop name.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailUploadHandler
    extends RequestCallbackAdapter
{

    OrderDetailUploadHandler(OrderDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.dismissProgress();
        activity.showError("\u4E0A\u4F20\u8BD1\u7A3F", "\u4E0A\u4F20\u8BD1\u7A3F\u5931\u8D25\uFF01\u8BF7\u91CD\u8BD5");
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize)
    {
        // Only forwards; byte counts are not shown on screen.
        super.onProgress(bytesWritten, totalSize);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        activity.showProgress("\u6B63\u5728\u4E0A\u4F20\u8BD1\u7A3F...");
    }

    @Override
    public void onSuccess(Object result)
    {
        handleUploadResult((HashMap)result);
    }

    public void handleUploadResult(HashMap result)
    {
        super.onSuccess(result);
        activity.dismissProgress();
        // A null result, or any non-zero status, just closes the dialog and shows nothing.
        if(result != null)
        {
            int status = ((Integer)result.get("status")).intValue();
            if(status == 0)
            {
                // data must be a JSONObject. optString returns an empty string when url is absent,
                // and the isEmpty check below then skips the callback.
                JSONObject data = (JSONObject)result.get("data");
                // extraText is overwritten even when the url is empty, and activity.order must be
                // non-null whenever a url is present.
                activity.extraText = data.optString("url");
                if(!TextUtils.isEmpty(activity.extraText))
                    activity.onTranslationUploaded(activity.fileName, activity.extraText, activity.order.getShopName());
            }
        }
    }

    final OrderDetailActivity activity;
}
