package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.ProductInfo;
import com.renbetia.consumeriw.R;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Fetches product info for PurchaseActivity and shows progress while the request runs.
 */
class PurchaseProductHandler
    extends RequestCallbackAdapter
{

    PurchaseProductHandler(PurchaseActivity purchaseactivity)
    {
        super();
        activity = purchaseactivity;
    }

    @Override
    public void onFailure(int i, Header aheader[], Throwable throwable, JSONObject jsonobject)
    {
        super.onFailure(i, aheader, throwable, jsonobject);
        activity.dismissProgress();
        // An error dialog is shown only when a JSON body arrived, using its "info" field.
        if(jsonobject != null)
            activity.showError("\u4EA7\u54C1\u4FE1\u606F", jsonobject.optString("info"));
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
        handleProductInfo((ProductInfo)obj);
    }

    public void handleProductInfo(ProductInfo productinfo)
    {
        super.onSuccess(productinfo);
        activity.dismissProgress();
        // A null reply keeps the productInfo stored earlier.
        if(productinfo != null)
            activity.productInfo = productinfo;
    }

    final PurchaseActivity activity;
}
