// Stand-in for the ECSDK's network-type helper (obfuscated in the SDK, called NetworkUtils here): the active
// network's ConnectivityManager type, or -1 when there is none.
package velvalia.obfuscated;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
	public static int getNetworkType(Context context) {
		if (context == null) return -1;
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null || !info.isConnected() ? -1 : info.getType();
	}
}
