// Stand-in for the ECSDK's push/audio manager (obfuscated in the SDK, called PushManager here): holds the
// context's AudioManager for the ring player.
package velvalia.obfuscated;

import android.content.Context;
import android.media.AudioManager;

public class PushManager {
	public final AudioManager audioManager;

	public PushManager(Context context) {
		audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}
}
