/*
 * Listens for pull-to-refresh on PlatformMessageActivity; onRefresh takes no action and changes no
 * state.
 */
package com.renbetia.consumer.activity;

class PlatformMessageRefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{

    PlatformMessageRefreshListener(PlatformMessageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
    }

    final PlatformMessageActivity activity;
}
