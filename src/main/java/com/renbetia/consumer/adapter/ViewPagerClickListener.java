/*
 * On click, it first marks the guide page as shown, but only when the DeviceInfo for the pager's
 * activity reports version code 5. In every case it then marks the first launch done and opens the
 * main activity, in that order.
 */
package com.renbetia.consumer.adapter;

import android.view.View;

import velvalia.obfuscated.DeviceInfo;

class ViewPagerClickListener implements View.OnClickListener{
    final ViewPagerAdapter pagerAdapter;
    ViewPagerClickListener(ViewPagerAdapter adapter){
        this.pagerAdapter = adapter;
    }
    @Override
    public void onClick(View arg0) {
        DeviceInfo device = new DeviceInfo(pagerAdapter.activity);
        if (device.getVersionCode() == 5){
            pagerAdapter.markGuidePageShown();
        }
        
        pagerAdapter.markFirstInDone();
        pagerAdapter.openMainActivity();
    }
    
};
