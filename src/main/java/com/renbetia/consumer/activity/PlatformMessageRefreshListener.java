package com.renbetia.consumer.activity;

class PlatformMessageRefreshListener
    implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{

    PlatformMessageRefreshListener(PlatformMessageActivity platformmessageactivity)
    {
        activity = platformmessageactivity;
    }

    @Override
    public void onRefresh()
    {
    }

    final PlatformMessageActivity activity;
}
