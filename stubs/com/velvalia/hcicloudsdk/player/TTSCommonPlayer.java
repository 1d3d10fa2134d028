// Stand-in for the HCI cloud SDK's TTSCommonPlayer, the base of its speaking players: it keeps the
// player state (0 not initialised, 1 idle, 2 playing, 3 paused) and the app's listener.
package com.velvalia.hcicloudsdk.player;

public abstract class TTSCommonPlayer {

	public enum PlayerEvent {
		PLAYER_EVENT_BEGIN,
		PLAYER_EVENT_PROGRESS,
		PLAYER_EVENT_PAUSE,
		PLAYER_EVENT_END,
		PLAYER_EVENT_ENGINE_ERROR,
		PLAYER_EVENT_DEVICE_ERROR
	}

	protected TTSPlayerListener listener;
	private volatile int playerState = 0;

	public int getPlayerState() {
		return playerState;
	}

	protected void setPlayerState(int playerState) {
		this.playerState = playerState;
	}
}
