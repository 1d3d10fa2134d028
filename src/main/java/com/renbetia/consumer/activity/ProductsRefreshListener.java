/*
 * Answers a pull-to-refresh gesture on the product list by asking the activity's productEngine to
 * refresh.
 */
package com.renbetia.consumer.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ProductsRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final NBProductsActivity activity;
	
	ProductsRefreshListener(NBProductsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh()
	{
		activity.productEngine.refresh();
	}
	
}
