package com.renbetia.consumer.activity;

import org.apache.http.Header;
import org.json.JSONObject;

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

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
    {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.refreshLayout.setRefreshing(false);
    }

    /**
     * Stops the refresh indicator, then shows any non-null result in place of the favorites
     * shown (every load asks for offset 0, so appending would repeat them).
     */
    public void handleFavorites(List list)
    {
        super.onSuccess(list);
        activity.refreshLayout.setRefreshing(false);
        if(list != null)
            activity.favoritesAdapter.replaceMerchants(list);
    }

    final PersonalFavoriteActivity activity;
}
