package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

class CashDetailItemClickListener implements AdapterView.OnItemClickListener {

    final CashManageStateCashDetailActivity activity;

    CashDetailItemClickListener(CashManageStateCashDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

}
