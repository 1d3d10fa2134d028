/*
 * Routes taps on the home list to a detail screen. The tapped item is looked up one position back
 * to skip the header row. A Product starts NBProductDetailActivity with extra "ordered_product",
 * and a Merchant starts NBMerchantDetailActivity with extra "merchant"; any other type or a null
 * item does nothing.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.activity.NBMerchantDetailActivity;
import com.renbetia.consumer.activity.NBProductDetailActivity;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Product;

class HomeListItemClickListener implements AdapterView.OnItemClickListener {

	final NBHomeFragment homeFragment;

	HomeListItemClickListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View itemView,
			int position, long id) {
		// A tap on the header gives position 0 and so index -1; what getItem returns for that
		// depends on homeAdapter.
		Object merchantOrProduct = homeFragment.homeAdapter
				.getItem(position - 1); // position 0 is the list header
		if (merchantOrProduct != null) {
			if (merchantOrProduct instanceof Product) {
				Product product = (Product) merchantOrProduct;
				if (product != null) {
					Intent intent = new Intent(homeFragment.getActivity(),
							NBProductDetailActivity.class);
					intent.putExtra("ordered_product", product);
					homeFragment.startActivity(intent);
				}
			} else if (merchantOrProduct instanceof Merchant) {
				Merchant merchant = (Merchant) merchantOrProduct;
				if (merchant != null) {
					Intent intent = new Intent(homeFragment.getActivity(),
							NBMerchantDetailActivity.class);
					intent.putExtra("merchant", merchant);
					homeFragment.startActivity(intent);
				}
			}
		}
	}
}
