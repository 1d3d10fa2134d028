/*
 * Loads one order for the detail screen. onStart shows a loading dialog. Failure hides the dialog
 * and, when an error body exists, shows its message field under a fixed title. Success casts the
 * result to Order and binds it.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderDetailHandler
    extends RequestCallbackAdapter
{

    OrderDetailHandler(OrderDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.dismissProgress();
        // With no error body the dialog closes and no error is shown.
        if(errorResponse != null)
            activity.showError("\u8BA2\u5355\u8BE6\u60C5", errorResponse.optString("message"));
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
        handleOrder((Order)result);
    }

    public void handleOrder(Order order)
    {
        super.onSuccess(order);
        activity.dismissProgress();
        // bindOrder gets the new order as its argument while activity.order still holds the
        // previous one. The field is assigned afterwards, and clearing needsRefresh then marks the
        // screen as current.
        activity.bindOrder(order);
        activity.order = order;
        activity.needsRefresh = false;
    }

    final OrderDetailActivity activity;
}
