// Stand-in for the HCI cloud SDK's speaking player (its TTS player, named VoicePlayer by the app):
// it works only on an authorised SDK. This app never holds an authorisation (see HciCloudSys), so
// init reports the SDK's refusal to the listener and the player stays uninitialised (state 0).
// Playing on a working player reports begin, the progress over the whole text, and end.
package velvalia.obfuscated;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.player.TTSCommonPlayer;
import com.velvalia.hcicloudsdk.player.TTSPlayerListener;

public class VoicePlayer extends TTSCommonPlayer {

	public void init(String initConfig, TTSPlayerListener listener) {
		this.listener = listener;
		int code = HciCloudSys.hciGetAuthExpireTime(new AuthExpireTime());
		if (code != HciCloudSys.HCI_ERR_NONE) {
			listener.onPlayerEventPlayerError(PlayerEvent.PLAYER_EVENT_ENGINE_ERROR, code);
			return;
		}
		setPlayerState(1);
	}

	public void play(String text, String config) {
		if (getPlayerState() != 1) {
			listener.onPlayerEventPlayerError(PlayerEvent.PLAYER_EVENT_ENGINE_ERROR, HciCloudSys.HCI_ERR_SYS_NOT_INIT);
			return;
		}
		setPlayerState(2);
		listener.onPlayerEventStateChange(PlayerEvent.PLAYER_EVENT_BEGIN);
		listener.onPlayerEventProgressChange(PlayerEvent.PLAYER_EVENT_PROGRESS, 0, text.length());
		setPlayerState(1);
		listener.onPlayerEventStateChange(PlayerEvent.PLAYER_EVENT_END);
	}

	public void stop() {
		if (getPlayerState() == 2 || getPlayerState() == 3) {
			setPlayerState(1);
			listener.onPlayerEventStateChange(PlayerEvent.PLAYER_EVENT_END);
		}
	}
}
