package velvalia.obfuscated;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets AudioRouteMonitor.headsetConnected from the Bluetooth headset's connection state.
 */
final class HeadsetStateReceiver extends BroadcastReceiver
{

	final AudioRouteMonitor owner;

	HeadsetStateReceiver(AudioRouteMonitor monitor)
	{
		super();
		owner = monitor;
	}

	public final void onReceive(Context context, Intent intent)
	{
		if (intent != null)
		{
			String action = intent.getAction();
			AudioRouteMonitor.headsetConnected = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED) == BluetoothProfile.STATE_CONNECTED;
			Logger2.debug(AudioRouteMonitor.TAG, (new StringBuilder("onReceive action[")).append(action).append("] ").append("headsetConnected:").append(AudioRouteMonitor.headsetConnected).toString());
		}
	}
}
