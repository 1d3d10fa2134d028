/*
 * Opens the detail screen for the merchant tapped in the merchant list, passing the Merchant
 * object as the "merchant" extra.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.activity.NBMerchantDetailActivity;

import obtevo.nblibrary.model.Merchant;

class MerchantItemClickListener implements AdapterView.OnItemClickListener {

    final NBMerchantFragment fragment;

    MerchantItemClickListener(NBMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Merchant merchant = (Merchant) fragment.adapter.getItem(position);
        // A null item at the tapped position opens nothing. putExtra accepts the Merchant only
        // because it is Serializable or Parcelable.
        if (merchant != null) {
            Intent merchantDetailIntent = new Intent(fragment.getActivity(), NBMerchantDetailActivity.class);
            merchantDetailIntent.putExtra("merchant", merchant);
            fragment.startActivity(merchantDetailIntent);
        }
    }
}
