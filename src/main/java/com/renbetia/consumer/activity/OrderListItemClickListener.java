/*
 * Opens the order detail screen for a tapped row, passing the adapter's Order at that position as
 * the order_detail extra, so Order has to be a type an Intent extra can hold.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.Order;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {

	final NBTranslatorOrderListActivity activity;

	OrderListItemClickListener(NBTranslatorOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(activity, NBTranslatorOrderDetailActivity.class);
		i.putExtra("order_detail", (Order) activity.orderAdapter
				.getItem(position));
		activity.startActivity(i);
	}
}
