/*
 * Opens a detail screen for a tapped search result. With searchType 2, the item is a Product sent
 * to NBProductDetailActivity as "ordered_product". Any other type reads a Merchant from the
 * merchant adapter and sends it to NBMerchantDetailActivity as "merchant".
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Product;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener
{
	final NBSearchResultActivity activity;
	
	SearchResultItemClickListener(NBSearchResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		if (activity.searchType == 2)
		{
			Intent intent = new Intent(activity, NBProductDetailActivity.class);
			Product product = (Product) activity.productAdapter.getItem(position);
			// A null item opens nothing and only shows a short toast; the unused intent is
			// discarded.
			if (product != null)
			{
				intent.putExtra("ordered_product", product);
				activity.startActivity(intent);
			}
			else
			{
				activity.showToast("产品");
			}
		}
		else
		{
			Intent intent = new Intent(activity, NBMerchantDetailActivity.class);
			Merchant merchant = (Merchant) activity.merchantAdapter.getItem(position);
			if (merchant != null)
			{
				intent.putExtra("merchant", merchant);
				activity.startActivity(intent);
			}
			else
			{
				activity.showToast("商品");
			}
		}
		
	}
	
}
