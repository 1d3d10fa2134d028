package com.renbetia.consumer.activity;

import android.text.TextUtils;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Uploads a translation file for the current order, with a progress dialog while it runs and an
 * error dialog on failure.
 */
class OrderDetailUploadHandler
    extends RequestCallbackAdapter
{

    OrderDetailUploadHandler(OrderDetailActivity orderdetailactivity)
    {
        super();
        activity = orderdetailactivity;
    }

    @Override
    public void onFailure(int i, Header aheader[], Throwable throwable, JSONObject jsonobject)
    {
        super.onFailure(i, aheader, throwable, jsonobject);
        activity.dismissProgress();
        activity.showError("\u4E0A\u4F20\u8BD1\u7A3F", "\u4E0A\u4F20\u8BD1\u7A3F\u5931\u8D25\uFF01\u8BF7\u91CD\u8BD5");
    }

    @Override
    public void onProgress(long l, long l1)
    {
        super.onProgress(l, l1);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        activity.showProgress("\u6B63\u5728\u4E0A\u4F20\u8BD1\u7A3F...");
    }

    @Override
    public void onSuccess(Object obj)
    {
        handleUploadResult((HashMap)obj);
    }

    public void handleUploadResult(HashMap hashmap)
    {
        super.onSuccess(hashmap);
        activity.dismissProgress();
        // A null reply is ignored. On status 0 the "data" entry must be a JSONObject; its "url" is
        // kept on the activity.
        if(hashmap != null)
        {
            int i = ((Integer)hashmap.get("status")).intValue();
            if(i == 0 && i == 0)
            {
                JSONObject jsonobject = (JSONObject)hashmap.get("data");
                activity.extraText = jsonobject.optString("url");
                // The upload is reported only when a non-empty url came back. The order's shop
                // name is read here, so activity.order must be set.
                if(!TextUtils.isEmpty(activity.extraText))
                    activity.onTranslationUploaded(activity.fileName, activity.extraText, activity.order.getShopName());
            }
        }
    }

    final OrderDetailActivity activity;
}
