/*
 * Stops the fragment's micAnimation when the TTS player pauses or ends, or reports an engine,
 * device or player error. Progress events and all other state changes are ignored. Each stop is
 * guarded because micAnimation may still be null.
 */
package com.renbetia.consumer.fragment;

import com.velvalia.hcicloudsdk.player.TTSCommonPlayer;
import com.velvalia.hcicloudsdk.player.TTSPlayerListener;

class TtsPlayerEventListener implements TTSPlayerListener {

	final NBMachineTranslationFragment translationFragment;

	TtsPlayerEventListener(
			NBMachineTranslationFragment nbMachineTranslationFragment) {
		translationFragment = nbMachineTranslationFragment;
	}

	@Override
	public void onPlayerEventPlayerError(TTSCommonPlayer.PlayerEvent event,
			int errorCode) {
		if (translationFragment.micAnimation != null) {
			translationFragment.micAnimation.stop();
		}
	}

	@Override
	public void onPlayerEventProgressChange(TTSCommonPlayer.PlayerEvent event,
			int start, int end) {
	}

	@Override
	public void onPlayerEventStateChange(TTSCommonPlayer.PlayerEvent event) {
		switch (event) {
		case PLAYER_EVENT_PAUSE:
		case PLAYER_EVENT_END:
		case PLAYER_EVENT_ENGINE_ERROR:
		case PLAYER_EVENT_DEVICE_ERROR:
			if (translationFragment.micAnimation != null) {
				translationFragment.micAnimation.stop();
			}
			break;
		default:
			break;
		}
	}
}
