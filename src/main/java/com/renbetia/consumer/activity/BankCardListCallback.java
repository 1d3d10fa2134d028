package com.renbetia.consumer.activity;

import android.view.View;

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

        if (list == null || list.isEmpty()) {
            activity.addCardLayout.setVisibility(View.VISIBLE);
        } else {
            activity.addCardLayout.setVisibility(View.GONE);
        }

        activity.bankCardAdapter.setItems(list);
    }

    @Override
    public void onSuccess(Object obj) {
        onListLoaded((List)obj);
    }

}
