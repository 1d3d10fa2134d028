/*
 * Opens the add-card screen in edit mode for the tapped bank card. It takes the card at the tapped
 * position from the list adapter, puts it in the intent under "bank_card_need_to_update" and
 * starts the screen for a result with request code 1012.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.BankCard;

class BankCardItemClickListener implements AdapterView.OnItemClickListener {

    final CashManageBankCardsActivity activity;

    BankCardItemClickListener(CashManageBankCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        BankCard bankCard = (BankCard) activity.bankCardAdapter.getItem(position);

        Intent intent = new Intent(activity, CashManagerAddBankCardActivity.class);

        intent.putExtra("bank_card_need_to_update", bankCard);

        activity.startActivityForResult(intent, 1012);
    }

}
