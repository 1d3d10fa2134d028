/*
 * Tracks the image loader's redisplay of a newly uploaded merchant avatar and uses it to drive the
 * host activity's progress and error UI. Each callback reaches the activity through the upload
 * callback's fragment, and does nothing once that fragment has no activity. Each event first
 * clears any progress indicator, so at most one progress message is showing.
 */
package com.renbetia.consumer.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class MerchantAvatarLoadingListener implements ImageLoadingListener {

    final MerchantAvatarUploadCallback callback;

    MerchantAvatarLoadingListener(MerchantAvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        BaseActivity activity = (BaseActivity) callback.fragment.getActivity();
        if (activity != null) {
            activity.dismissProgress();

            // A progress message is shown only when there is a URI to load, so an empty URI just
            // leaves the earlier progress cleared.
            if (!TextUtils.isEmpty(imageUri)) {
                activity.showProgress(R.string.loading_avatar_data);
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        BaseActivity activity = (BaseActivity) callback.fragment.getActivity();
        if (activity != null) {
            activity.dismissProgress();
            // A failed download is reported with the personal-info tab title and the avatar
            // download message.
            activity.showError(R.string.tab_personal_info, R.string.personal_info_downloading_avatar);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        BaseActivity activity = (BaseActivity) callback.fragment.getActivity();
        if (activity != null) {
            activity.dismissProgress();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        BaseActivity activity = (BaseActivity) callback.fragment.getActivity();
        if (activity != null) {
            activity.dismissProgress();
        }
    }
}
