package com.renbetia.consumer.activity;

import java.util.List;

import velvalia.obfuscated.RequestCallbackAdapter;

class PersonalFavoriteLoadHandler
    extends RequestCallbackAdapter
{

    PersonalFavoriteLoadHandler(PersonalFavoriteActivity personalfavoriteactivity)
    {
        super();
        activity = personalfavoriteactivity;
    }

    @Override
    public void onSuccess(Object obj)
    {
        handleFavorites((List)obj);
    }

    /**
     * Stops the refresh indicator, then appends any non-null result to the favorites already
     * shown.
     */
    public void handleFavorites(List list)
    {
        super.onSuccess(list);
        activity.refreshLayout.setRefreshing(false);
        if(list != null)
            activity.favoritesAdapter.addItems(list);
    }

    final PersonalFavoriteActivity activity;
}
