// Stand-in for the HCI cloud SDK's TTSPlayerListener: what a speaking player calls back.
package com.velvalia.hcicloudsdk.player;

public interface TTSPlayerListener {

	void onPlayerEventPlayerError(TTSCommonPlayer.PlayerEvent event, int errorCode);

	void onPlayerEventProgressChange(TTSCommonPlayer.PlayerEvent event, int start, int end);

	void onPlayerEventStateChange(TTSCommonPlayer.PlayerEvent event);
}
