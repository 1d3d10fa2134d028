/*
 * Fills three filter-screen grids from one server reply. The map's "merchant_service_types",
 * "merchant_fields" and "merchant_types" lists are stored on the activity, and each list that is
 * present goes to its adapter with the matching static index preselected. A missing key sets that
 * activity field to null but leaves its adapter showing its previous categories.
 */
package com.renbetia.consumer.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * Merchant categories callback.
 */
class FilterMerchantCallback extends RequestCallbackAdapter {

    final NBFilterActivity activity;

    FilterMerchantCallback(NBFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject errResponse) {
        super.onFailure(statusCode, headers, throwable, errResponse);
    }

    @SuppressWarnings({"unchecked", "unused"})
    @Override
    public void onSuccess(Object result) {
        onSuccess((HashMap<String, Object>) result);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(HashMap<String, Object> result) {
        super.onSuccess(result);
        if (result != null) {

            // Raw ArrayList casts leave element types unchecked, so a wrong element type surfaces
            // only when an adapter reads the item.
            activity.translateTypes = (ArrayList) result.get("merchant_service_types");

            if (activity.translateTypes != null) {
                activity.translateTypeAdapter.setCategories(activity.translateTypes);
                // The static translateTypeIndex outlives this activity instance, so whatever value
                // it holds from earlier in the process is reapplied when the list arrives.
                activity.translateTypeAdapter
                        .setSelectedPosition(NBFilterActivity.translateTypeIndex);
            }

            activity.fields = (ArrayList) result.get("merchant_fields");

            if (activity.fields != null) {
                activity.fieldAdapter.setCategories(activity.fields);
                activity.fieldAdapter.setSelectedPosition(NBFilterActivity.fieldIndex);
            }

            activity.merchantTypes = (ArrayList) result.get("merchant_types");

            if (activity.merchantTypes != null) {
                activity.merchantTypeAdapter.setCategories(activity.merchantTypes);
                activity.merchantTypeAdapter
                        .setSelectedPosition(NBFilterActivity.merchantTypeIndex);
            }

        }

    }

}
