/*
 * Receives a broadcast and copies its boolean "existing" extra into the static
 * AudioRouteMonitor.speakerphoneOn, with false when the extra is absent, then logs the action and
 * the value.
 */
package velvalia.obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExistingStateReceiver extends BroadcastReceiver
{

	final AudioRouteMonitor owner;

	ExistingStateReceiver(AudioRouteMonitor monitor)
	{
		super();
		owner = monitor;
	}

	public final void onReceive(Context context, Intent intent)
	{
		if (intent != null)
		{
			String action = intent.getAction();
			// The field is static, so the latest broadcast wins for every monitor instance.
			AudioRouteMonitor.speakerphoneOn = intent.getBooleanExtra("existing", false);
			Logger2.debug(AudioRouteMonitor.TAG, (new StringBuilder("onReceive action[")).append(action).append("] ").append("existing:").append(AudioRouteMonitor.speakerphoneOn).toString());
		}
	}
}
