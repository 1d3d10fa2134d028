/*
 * Applies a tapped row of the bank card list: the card at that position becomes selectedBankCard,
 * its bank name and number are shown, and the list is hidden.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.BankCard;

class BankCardSelectListener implements AdapterView.OnItemClickListener {

	final CashManageBalanceOfWithdrawalActivity activity;

	BankCardSelectListener(CashManageBalanceOfWithdrawalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BankCard selected = (BankCard)activity.bankListAdapter.getItem(position);
		activity.selectedBankCard = selected;
		// Three spaces separate the two fields, e.g. name ABC and number 6222 show as "ABC
		// 6222".
		activity.bankCardInfoText.setText(selected.getBankName() + "   " + selected.getCardNum());
		activity.bankCardInfoText.setTag(false);
		activity.bankListView.setVisibility(View.GONE);
	}
}
