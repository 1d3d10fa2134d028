/*
 * Drives the order comment screen through one request. onStart shows a loading dialog. onFailure
 * hides the dialog and shows the comment-failure text with the throwable's message. A success
 * reply, cast to HashMap, hides the dialog and switches between the comment form and the success
 * panel.
 */
package com.renbetia.consumer.activity;

import android.view.View;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class OrderCommentHandler
    extends RequestCallbackAdapter
{

    OrderCommentHandler(OrderCommentActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.dismissProgress();
        // getLocalizedMessage may return null, and that null is passed on as the detail text.
        activity.showError(activity.getResources().getString(R.string.order_comment_fail), throwable.getLocalizedMessage());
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
        // A result that is not a HashMap throws ClassCastException here.
        handleResult((HashMap)result);
    }

    public void handleResult(HashMap result)
    {
        super.onSuccess(result);
        activity.dismissProgress();
        // Success is the string status "1". Any other value, including a missing one, keeps the
        // form shown.
        if("1".equals((String)result.get("status")))
        {
            // GONE takes the form out of layout so the success panel fills its place. The other
            // branch restores the form, so after any reply exactly one of the two is visible.
            activity.mScrollView.setVisibility(View.GONE);
            activity.mLLayoutCommentSuccess.setVisibility(View.VISIBLE);
            return;
        } else
        {
            activity.mScrollView.setVisibility(View.VISIBLE);
            activity.mLLayoutCommentSuccess.setVisibility(View.GONE);
            return;
        }
    }

    final OrderCommentActivity activity;
}
