package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Request callback for submitting an order comment. It shows progress while the request runs and
 * swaps the form for the success view when the reply reports success.
 */
class OrderCommentHandler
    extends RequestCallbackAdapter
{

    OrderCommentHandler(OrderCommentActivity ordercommentactivity)
    {
        super();
        activity = ordercommentactivity;
    }

    @Override
    public void onFailure(int i, Header header[], Throwable throwable, JSONObject jsonobject)
    {
        super.onFailure(i, header, throwable, jsonobject);
        activity.dismissProgress();
        activity.showError(activity.getResources().getString(R.string.order_comment_fail), throwable.getLocalizedMessage());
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
        handleResult((HashMap)obj);
    }

    public void handleResult(HashMap hashmap)
    {
        super.onSuccess(hashmap);
        activity.dismissProgress();
        // Success is the string status "1". Any other value, including a missing one, keeps the
        // form shown. 8 is View.GONE and 0 is View.VISIBLE.
        if("1".equals((String)hashmap.get("status")))
        {
            activity.mScrollView.setVisibility(8);
            activity.mLLayoutCommentSuccess.setVisibility(0);
            return;
        } else
        {
            activity.mScrollView.setVisibility(0);
            activity.mLLayoutCommentSuccess.setVisibility(8);
            return;
        }
    }

    final OrderCommentActivity activity;
}
