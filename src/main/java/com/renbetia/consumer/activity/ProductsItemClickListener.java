/*
 * Opens NBProductDetailActivity for a tapped product, passing the Product held by the adapter at
 * that position as the "ordered_product" extra.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Product;

class ProductsItemClickListener implements AdapterView.OnItemClickListener
{
	final NBProductsActivity activity;
	
	ProductsItemClickListener(NBProductsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Product product = (Product) activity.productAdapter.getItem(position);
		// A null item opens nothing.
		if (product != null)
		{
			Intent intent = new Intent(activity, NBProductDetailActivity.class);
			intent.putExtra("ordered_product", product);
			activity.startActivity(intent);
		}		
	}
	
}
