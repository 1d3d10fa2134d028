/*
 * Opens NBSearchActivity with the fragment's activity as the intent context whenever the home
 * search button is clicked; the clicked view itself is not examined.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.view.View;

import com.renbetia.consumer.activity.NBSearchActivity;

class SearchButtonListener implements View.OnClickListener { // search button

	final NBHomeFragment homeFragment;

	SearchButtonListener(NBHomeFragment nbHomeFragment) {
		homeFragment = nbHomeFragment;
	}

	@Override
	public void onClick(View v) {
		homeFragment.startActivity(new Intent(homeFragment.getActivity(),
				NBSearchActivity.class));
	}
}
