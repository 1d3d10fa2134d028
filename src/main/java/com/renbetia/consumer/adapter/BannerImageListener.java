/*
 * Image-loading callbacks for banner pages. A placeholder drawable is shown while an image loads
 * and after a cancelled load, and a loaded bitmap is set with a fade-in. Each callback casts the
 * view to ImageView, which matches the view BannerAdapter passes to displayImage.
 */
package com.renbetia.consumer.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renbetia.consumeriw.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BannerImageListener implements ImageLoadingListener {
    /**
     * Supplies the context used to load the fade-in animation.
     */
    final BannerAdapter owner;

    BannerImageListener(BannerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.ic_def_img_of_banner);
    }

    /**
     * Nothing is done on failure, so the placeholder set in onLoadingStarted stays visible.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Animation animation = AnimationUtils.loadAnimation(this.owner.context, android.R.anim.fade_in);
        view.startAnimation(animation);
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.ic_def_img_of_banner);
    }
}
