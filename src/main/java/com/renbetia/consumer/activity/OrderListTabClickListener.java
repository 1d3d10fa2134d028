/*
 * Switches the order list to the tapped tab. The position picks a status code from
 * orderStatusCodes, nextPage is reset to 0, orders for that code are loaded and the tab is
 * highlighted. position must lie within orderStatusCodes.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderListTabClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    OrderListTabClickListener(OrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        activity.pageIndex = activity.orderStatusCodes[position];
        activity.nextPage = 0;
        activity.loadOrders(activity.pageIndex);
        activity.menuAdapter.setSelectedPosition(position);
    }

    final OrderListActivity activity;
}
