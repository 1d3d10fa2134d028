/*
 * Drives the add-coupon request's progress dialog and its reply. onStart shows a loading dialog,
 * and both onFailure and onSuccess dismiss it. A decoded map with status 0 closes the activity
 * with RESULT_OK, while any other status shows the map's "message" as a toast.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Add coupon callback.
 */
class AddCouponCallback extends RequestCallbackAdapter {
    final NBAddCouponActivity activity;

    AddCouponCallback(NBAddCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgress(R.string.loading_data);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
        activity.dismissProgress();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result) {
        // The untyped result is cast to a map and routed to the typed overload; any other type
        // throws ClassCastException here.
        onSuccess((HashMap<String, Object>) result);
    }

    public void onSuccess(HashMap<String, Object> result) {
        super.onSuccess(result);
        activity.dismissProgress();
        if (result != null) {
            // Status 0 is the only success value. The result code reaches the launching activity
            // only if that activity started this one for a result.
            if ((Integer) result.get("status") == 0) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.showToast((String) result.get("message"));
            }
        }
    }
}
