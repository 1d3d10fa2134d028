/*
 * Receives the bank card list from a request and gives it to the withdrawal screen's adapter as
 * its new items.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.BankCard;

import java.util.List;

import velvalia.obfuscated.RequestCallbackAdapter;

class CashBankCardsCallback extends RequestCallbackAdapter {

	final CashManageBalanceOfWithdrawalActivity activity;

	CashBankCardsCallback(CashManageBalanceOfWithdrawalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		// The cast is unchecked, and a result that is not a List throws ClassCastException here.
		handleList((List<BankCard>) result);
	}

	public void handleList(List<BankCard> bankCards) {
		super.onSuccess(bankCards);
		activity.bankListAdapter.setItems(bankCards);
	}
}
