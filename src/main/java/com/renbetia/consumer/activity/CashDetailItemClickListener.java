/*
 * Opens the expenditure detail screen for the tapped row, passing the adapter's item at that
 * position as the "expenditure_detail" extra. The adapter returns null for a position outside its
 * list, and in that case the extra is put as null.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.ExpenditureDetail;

class CashDetailItemClickListener implements AdapterView.OnItemClickListener {

    final CashManageStateCashDetailActivity activity;

    CashDetailItemClickListener(CashManageStateCashDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, CashManagerExpenditureDetailActivity.class);
        intent.putExtra("expenditure_detail", (ExpenditureDetail) activity.detailAdapter.getItem(position));
        activity.startActivity(intent);
    }

}
