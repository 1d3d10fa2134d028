/*
 * Image-loading listener for the register screen's avatar view. The upload placeholder icon is
 * shown when a load starts or is cancelled, and the loaded bitmap fades in on completion. A failed
 * load changes nothing, so the placeholder set at start stays visible.
 */
package com.renbetia.consumer.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renbetia.consumeriw.R;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

class AvatarImageLoadingListener implements ImageLoadingListener {

    final NBAccountRegisterActivity activity;

    AvatarImageLoadingListener(NBAccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.ic_upload_avatar);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The view is assumed to be an ImageView. The fade starts before the bitmap is set, so the
        // new image appears through the animation.
        view.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        ((ImageView) view).setImageBitmap(bitmap);

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // do nothing.
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.ic_upload_avatar);
    }

}
