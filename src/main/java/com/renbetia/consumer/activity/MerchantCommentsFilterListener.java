package com.renbetia.consumer.activity;

import android.widget.RadioGroup;

import com.renbetia.consumeriw.R;

class MerchantCommentsFilterListener implements RadioGroup.OnCheckedChangeListener {

    final NBMerchantCommentsActivity activity;

    MerchantCommentsFilterListener(NBMerchantCommentsActivity a) {
        activity =a;
    }

    /**
     * The chosen filter is stored in commentType (good 0, normal 1, bad 2) before loading the first
     * page, because pull-to-refresh reloads with that field.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mRadioBtnGoodComment:
                activity.commentType = 0;
                activity.loadComments(activity.pageNumber);
                break;
            case R.id.mRadioBtnNormalComment:
                activity.commentType = 1;
                activity.loadComments(activity.pageNumber);
                break;
            case R.id.mRadioBtnBadComment:
                activity.commentType = 2;
                activity.loadComments(activity.pageNumber);
                break;
        }
    }
}
