/*
 * Opens OrderDetailActivity for the tapped row, passing the adapter's Order at that position under
 * the extra key order_detail. Anything else at that position throws ClassCastException.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.Order;

class OrderListOrderClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    OrderListOrderClickListener(OrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("order_detail", (Order)activity.orderAdapter.getItem(position));
        activity.startActivity(intent);
    }

    final OrderListActivity activity;
}
