package com.easemob.nbang.adapter;

/**
 * Voice-message playback: the one playing now is currentPlayListener. The chat screen of this app
 * sends and shows text only, so nothing starts playback; stopping clears the state.
 */
public class VoicePlayClickListener {

	public static boolean isPlaying = false;

	public static VoicePlayClickListener currentPlayListener = null;

	public void stopPlayVoice() {
		isPlaying = false;
		currentPlayListener = null;
	}
}
