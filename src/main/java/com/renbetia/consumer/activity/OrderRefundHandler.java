package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Submits a refund request. The reply is a Boolean that reports the outcome.
 */
class OrderRefundHandler
    extends RequestCallbackAdapter
{

    OrderRefundHandler(OrderRefundActivity orderrefundactivity)
    {
        super();
        activity = orderrefundactivity;
    }

    @Override
    public void onFailure(int i, Header aheader[], Throwable throwable, JSONObject jsonobject)
    {
        super.onFailure(i, aheader, throwable, jsonobject);
        activity.dismissProgress();
        // Error text comes from the "info" field and is shown only when a JSON body arrived.
        if(jsonobject != null)
            activity.showError("\u7533\u8BF7\u9000\u6B3E", jsonobject.optString("info"));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        activity.showProgress(R.string.loading_data);
    }

    @Override
    public void onSuccess(Object obj)
    {
        handleRefundResult((Boolean)obj);
    }

    public void handleRefundResult(Boolean boolean1)
    {
        super.onSuccess(boolean1);
        activity.dismissProgress();
        // Only a true reply closes the screen. False keeps it open with a failure toast.
        if(boolean1.booleanValue())
        {
            activity.showToast(R.string.refund_refund_success);
            activity.finish();
        } else
        {
            activity.showToast(R.string.refund_refund_fail);
        }
    }

    final OrderRefundActivity activity;
}
