package velvalia.obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets AudioRouteMonitor.bluetoothConnected when a Bluetooth device connects.
 */
final class BluetoothConnectReceiver extends BroadcastReceiver
{

	final AudioRouteMonitor owner;

	BluetoothConnectReceiver(AudioRouteMonitor monitor)
	{
		super();
		owner = monitor;
	}

	public final void onReceive(Context context, Intent intent)
	{
		if (intent != null)
		{
			String action = intent.getAction();
			AudioRouteMonitor.bluetoothConnected = true;
			Logger2.debug(AudioRouteMonitor.TAG, (new StringBuilder("onReceive action[")).append(action).append("] ").append("bluetoothConnected:").append(AudioRouteMonitor.bluetoothConnected).toString());
		}
	}
}
