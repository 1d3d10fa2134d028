/*
 * Applies a loaded bank-card list to the card-management screen. It stops the swipe-refresh
 * spinner, shows the add-card prompt when there are no cards and hides it otherwise, then gives
 * the list to the adapter. On failure only the spinner is stopped, so the list already on screen
 * stays.
 */
package com.renbetia.consumer.activity;

import android.view.View;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

import velvalia.obfuscated.RequestCallbackAdapter;

class BankCardListCallback extends RequestCallbackAdapter {

    final CashManageBankCardsActivity activity;

    BankCardListCallback(CashManageBankCardsActivity activity) {
        this.activity = activity;
    }

    public void onListLoaded(List list) {

        super.onSuccess(list);

        activity.refreshLayout.setRefreshing(false);

        // A null list counts as empty, so the add-card prompt is shown in both cases.
        if (list == null || list.isEmpty()) {
            activity.addCardLayout.setVisibility(View.VISIBLE);
        } else {
            activity.addCardLayout.setVisibility(View.GONE);
        }

        activity.bankCardAdapter.setItems(list);
    }

    @Override
    public void onSuccess(Object result) {
        onListLoaded((List)result);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // Stopping the spinner here keeps it from staying on after a failed request.
        activity.refreshLayout.setRefreshing(false);
    }

}
