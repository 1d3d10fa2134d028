/*
 * Reloads the bank-card list each time the user pulls to refresh, by calling the activity's
 * loadBankCards.
 */
package com.renbetia.consumer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class BankCardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CashManageBankCardsActivity activity;

    BankCardRefreshListener(CashManageBankCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadBankCards();
    }

}
