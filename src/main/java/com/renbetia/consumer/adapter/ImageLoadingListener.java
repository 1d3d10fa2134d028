/*
 * Image-loading callbacks for BaseImageAdapter. The target shows the empty logo when loading
 * starts or is cancelled, and the finished bitmap fades in. Each callback casts the target view to
 * ImageView, so only image targets can use it.
 */
package com.renbetia.consumer.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renbetia.consumeriw.R;

import com.nostra13.universalimageloader.core.assist.FailReason;

class ImageLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	final BaseImageAdapter adapter;

	ImageLoadingListener(BaseImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View targetView) {
		ImageView imageView = (ImageView) targetView;
		imageView.setImageResource(R.drawable.ic_empty_logo);
	}

	@Override
	public void onLoadingComplete(String imageUri, View targetView, Bitmap bitmap) {
		// Uses the adapter's context to load the platform fade-in animation before setting the
		// bitmap.
		targetView.startAnimation(AnimationUtils.loadAnimation(
				adapter.context, android.R.anim.fade_in));
		((ImageView) targetView).setImageBitmap(bitmap);

	}

	/**
	 * A failure leaves the empty logo that onLoadingStarted set.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View targetView, FailReason failReason) {

	}

	@Override
	public void onLoadingStarted(String imageUri, View targetView) {

		((ImageView) targetView).setImageResource(R.drawable.ic_empty_logo);
	}

}
