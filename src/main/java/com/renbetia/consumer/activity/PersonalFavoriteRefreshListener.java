/*
 * Reloads the favorites on each pull-to-refresh by calling the activity's loadFavorites, and keeps
 * no paging state of its own.
 */
package com.renbetia.consumer.activity;

class PersonalFavoriteRefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{

    PersonalFavoriteRefreshListener(PersonalFavoriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.loadFavorites();
    }

    final PersonalFavoriteActivity activity;
}
