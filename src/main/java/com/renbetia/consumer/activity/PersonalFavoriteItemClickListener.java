package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.Merchant;

class PersonalFavoriteItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    PersonalFavoriteItemClickListener(PersonalFavoriteActivity personalfavoriteactivity)
    {
        activity = personalfavoriteactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The click position indexes the favorites adapter directly, so its items must be Merchant
        // objects in display order.
        Merchant merchant = (Merchant)activity.favoritesAdapter.getItem(i);
        activity.openMerchantDetail(merchant);
    }

    final PersonalFavoriteActivity activity;
}
