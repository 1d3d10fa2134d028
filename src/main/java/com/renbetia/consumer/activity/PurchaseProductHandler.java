/*
 * Fetches product info for the purchase screen. onStart shows a loading dialog. Failure hides it
 * and shows the error body's info field when one exists. Success casts the result to ProductInfo
 * and stores it on the activity.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.ProductInfo;
import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class PurchaseProductHandler
    extends RequestCallbackAdapter
{

    PurchaseProductHandler(PurchaseActivity activity)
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
            activity.showError("\u4EA7\u54C1\u4FE1\u606F", errorResponse.optString("info"));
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
        handleProductInfo((ProductInfo)result);
    }

    public void handleProductInfo(ProductInfo productInfo)
    {
        super.onSuccess(productInfo);
        activity.dismissProgress();
        // A null result keeps the previously stored productInfo, and nothing on screen is updated
        // here.
        if(productInfo != null)
            activity.productInfo = productInfo;
    }

    final PurchaseActivity activity;
}
