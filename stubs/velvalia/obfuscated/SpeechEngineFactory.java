// Stand-in for the speech kit's session factory (the second speech engine's): makes a SpeechEngine
// for a server address and app key.
package velvalia.obfuscated;

import android.content.Context;
import android.net.Uri;

public class SpeechEngineFactory {

	public static SpeechEngine create(Context context, Uri serverUri, String appKey) {
		return new SpeechEngine(context, serverUri, appKey);
	}
}
