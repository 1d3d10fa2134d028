/*
 * Opens the search activity from the merchant screen, passing search_type 1 as an extra.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.view.View;

import com.renbetia.consumer.activity.NBSearchActivity;

class MerchantSearchClickListener implements View.OnClickListener {

    final NBMerchantFragment fragment;

    MerchantSearchClickListener(NBMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Open the search screen.
        Intent merchantSearchIntent = new Intent(fragment.getActivity(), NBSearchActivity.class);
        // The value 1 is fixed here, and the receiving activity decides which search it selects.
        merchantSearchIntent.putExtra("search_type", 1);
        fragment.startActivity(merchantSearchIntent);
    }
}
