package com.renbetia.consumer.activity;

import android.text.TextUtils;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Failure and start only defer to the base callback. The success path is the same as in the
 * adapter handler.
 */
class OrderListRefreshHandler
    extends RequestCallbackAdapter
{

    OrderListRefreshHandler(OrderListActivity orderlistactivity)
    {
        super();
        activity = orderlistactivity;
    }

    @Override
    public void onFailure(int i, Header aheader[], Throwable throwable, JSONObject jsonobject)
    {
        super.onFailure(i, aheader, throwable, jsonobject);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onSuccess(Object obj)
    {
        handleRefreshResult((HashMap)obj);
    }

    public void handleRefreshResult(HashMap hashmap)
    {
        super.onSuccess(hashmap);
        activity.dismissProgress();
        // Status 0 redraws the list in place. Any other status shows the server message, or the
        // default error text when the message is empty.
        if(((Integer)hashmap.get("status")).intValue() == 0)
        {
            activity.orderAdapter.notifyDataSetChanged();
        } else
        {
            String s = hashmap.get("message").toString();
            if(TextUtils.isEmpty(s))
                activity.showToast(activity.getResources().getString(R.string.purchase_result_error_info));
            else
                activity.showToast(s);
        }
    }

    final OrderListActivity activity;
}
