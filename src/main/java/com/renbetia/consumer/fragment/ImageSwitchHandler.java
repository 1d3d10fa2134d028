/*
 * Handler that swaps the fragment's micImage to the micFrames entry indexed by msg.what, so
 * senders must post what values within that array's bounds.
 */
package com.renbetia.consumer.fragment;

import android.os.Handler;
import android.os.Message;

// 语音播放动画
class ImageSwitchHandler extends Handler {

	final NBMachineTranslationFragment translationFragment;

	ImageSwitchHandler(NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		translationFragment.micImage.setImageDrawable(translationFragment.micFrames[msg.what]);
	}
}
