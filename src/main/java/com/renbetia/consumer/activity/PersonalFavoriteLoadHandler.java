package com.renbetia.consumer.activity;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

import velvalia.obfuscated.RequestCallbackAdapter;

class PersonalFavoriteLoadHandler
    extends RequestCallbackAdapter
{

    PersonalFavoriteLoadHandler(PersonalFavoriteActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result)
    {
        handleFavorites((List)result);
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
    public void handleFavorites(List favorites)
    {
        super.onSuccess(favorites);
        activity.refreshLayout.setRefreshing(false);
        if(favorites != null)
            activity.favoritesAdapter.replaceMerchants(favorites);
    }

    final PersonalFavoriteActivity activity;
}
