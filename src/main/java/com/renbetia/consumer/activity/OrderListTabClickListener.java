package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

class OrderListTabClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    OrderListTabClickListener(OrderListActivity orderlistactivity)
    {
        activity = orderlistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The tab position indexes orderStatusCodes, so tab order must match that array. Paging
        // restarts before the load.
        activity.pageIndex = activity.orderStatusCodes[i];
        activity.nextPage = 0;
        activity.loadOrders(activity.pageIndex);
        activity.menuAdapter.setSelectedPosition(i);
    }

    final OrderListActivity activity;
}
