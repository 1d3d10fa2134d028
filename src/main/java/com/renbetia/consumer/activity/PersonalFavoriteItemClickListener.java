/*
 * Opens the detail for the tapped favorite by casting the adapter item at that position to
 * Merchant and passing it to openMerchantDetail; any other type throws ClassCastException.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Merchant;

class PersonalFavoriteItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    PersonalFavoriteItemClickListener(PersonalFavoriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Merchant merchant = (Merchant)activity.favoritesAdapter.getItem(position);
        activity.openMerchantDetail(merchant);
    }

    final PersonalFavoriteActivity activity;
}
