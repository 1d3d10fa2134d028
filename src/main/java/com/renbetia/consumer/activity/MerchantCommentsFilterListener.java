package com.renbetia.consumer.activity;

import android.widget.RadioGroup;

import com.renbetia.consumeriw.R;

class MerchantCommentsFilterListener implements RadioGroup.OnCheckedChangeListener {

    final NBMerchantCommentsActivity activity;

    MerchantCommentsFilterListener(NBMerchantCommentsActivity a) {
        activity =a;
    }

    /**
     * The chosen filter is stored in pageNumber (good 0, normal 1, bad 2) before loading, because
     * pull-to-refresh reloads from that field.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mRadioBtnGoodComment:
                activity.pageNumber = 0;
                activity.loadComments(activity.pageNumber);
                break;
            case R.id.mRadioBtnNormalComment:
                activity.pageNumber = 1;
                activity.loadComments(activity.pageNumber);
                break;
            case R.id.mRadioBtnBadComment:
                activity.pageNumber = 2;
                activity.loadComments(activity.pageNumber);
                break;
        }
    }
}
