/*
 * Item selection listener for the purchase screen whose two callbacks are both empty, so choosing
 * or clearing an item changes no state.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 购买页面的Item select监听<br>
 */
class PurchaseItemSelectedListener implements
		android.widget.AdapterView.OnItemSelectedListener {
	final PurchaseActivity activity;

	PurchaseItemSelectedListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
