/*
 * Each tab id logs a click event through EventTracker, then shows one of NBMainActivity's four
 * fragments and hides the other three, all in one transaction. show and hide change visibility
 * without removing a fragment, so each fragment keeps its views and state between switches.
 */
package com.renbetia.consumer.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.renbetia.consumeriw.R;

import velvalia.obfuscated.EventTracker;

/**
 * Switches the visible main fragment when a bottom tab is checked.
 */
class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NBMainActivity activity;
    MainTabCheckListener(NBMainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction =  activity.fragmentManager.beginTransaction();

        // An id that matches no case still commits an empty transaction, so nothing changes.
        switch (checkedId) {
            case R.id.mRadioBtnHome:    // 首页
                EventTracker.onEvent(activity, "click_home");
                transaction.show(activity.homeFragment);
                transaction.hide(activity.merchantFragment);
                transaction.hide(activity.imFragment);
                transaction.hide(activity.neighborhoodFragment);
                break;
            case R.id.mRadioBtnMachine:
                EventTracker.onEvent(activity, "click_class");
                transaction.hide(activity.homeFragment);
                transaction.show(activity.neighborhoodFragment);
                transaction.hide(activity.merchantFragment);
                transaction.hide(activity.imFragment);
                break;
            case R.id.mRadioBtnMerchant:
                EventTracker.onEvent(activity, "click_message");
                transaction.hide(activity.homeFragment);
                transaction.hide(activity.neighborhoodFragment);
                transaction.show(activity.merchantFragment);
                transaction.hide(activity.imFragment);
                break;
            case R.id.mRadioBtnIM:
                EventTracker.onEvent(activity, "click_nearby");
                transaction.hide(activity.homeFragment);
                transaction.hide(activity.neighborhoodFragment);
                transaction.hide(activity.merchantFragment);
                transaction.show(activity.imFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved. In that case the change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();

    }
}
