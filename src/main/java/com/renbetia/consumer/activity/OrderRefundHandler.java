/*
 * Drives the refund request. onStart shows a loading dialog. Failure hides it and shows the error
 * body's info field under a fixed title when there is a body. A Boolean success result either
 * toasts success and closes the screen, or toasts failure and leaves it open.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderRefundHandler
    extends RequestCallbackAdapter
{

    OrderRefundHandler(OrderRefundActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.dismissProgress();
        if(errorResponse != null)
            activity.showError("\u7533\u8BF7\u9000\u6B3E", errorResponse.optString("info"));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        activity.showProgress(R.string.loading_data);
    }

    @Override
    public void onSuccess(Object result)
    {
        // A null result throws NullPointerException when unboxed in handleRefundResult.
        handleRefundResult((Boolean)result);
    }

    public void handleRefundResult(Boolean success)
    {
        super.onSuccess(success);
        activity.dismissProgress();
        if(success.booleanValue())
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
