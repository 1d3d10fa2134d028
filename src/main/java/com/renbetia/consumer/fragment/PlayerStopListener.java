package com.renbetia.consumer.fragment;

import velvalia.obfuscated.AudioPlayer;
import velvalia.obfuscated.AudioSource;
import velvalia.obfuscated.PlayerListener;

class PlayerStopListener implements PlayerListener {

	final NBMachineTranslationFragment translationFragment;

	PlayerStopListener(NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void onPlaybackStarted(AudioPlayer player, AudioSource audio) {
	}

	/**
	 * onPlaybackStopped stops the mic animation; onPlaybackStarted does nothing. The null check covers an animation that was never
	 * set.
	 */
	@Override
	public void onPlaybackStopped(AudioPlayer player, AudioSource audio) {
		if (translationFragment.micAnimation != null) {
			translationFragment.micAnimation.stop();
		}
	}
}
