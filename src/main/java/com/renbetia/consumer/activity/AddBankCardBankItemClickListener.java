package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.SimpleCategoryModel;

/**
 * Set bank card item click listener.
 */
class AddBankCardBankItemClickListener implements AdapterView.OnItemClickListener {

    final CashManagerAddBankCardActivity activity;

    AddBankCardBankItemClickListener(CashManagerAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Stored on the activity before use. getItem must return a model, or getName() below throws.
        activity.selectedBank = (SimpleCategoryModel) activity.banksAdapter
                .getItem(position);
        activity.banksAdapter.setSelectedPosition(position);
        activity.bankNameText.setText(activity.selectedBank.getName());
        // Hides the bank list once a choice is made.
        activity.banksLayout.setVisibility(View.GONE);
    }
}
