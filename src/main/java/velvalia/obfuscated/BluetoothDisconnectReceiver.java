package velvalia.obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Clears AudioRouteMonitor.bluetoothConnected when a Bluetooth device disconnects.
 */
final class BluetoothDisconnectReceiver extends BroadcastReceiver
{

	final AudioRouteMonitor owner;

	BluetoothDisconnectReceiver(AudioRouteMonitor audioroutemonitor)
	{
		super();
		owner = audioroutemonitor;
	}

	public final void onReceive(Context context, Intent intent)
	{
		if (intent != null)
		{
			String s = intent.getAction();
			AudioRouteMonitor.bluetoothConnected = false;
			Logger2.debug(AudioRouteMonitor.TAG, (new StringBuilder("onReceive action[")).append(s).append("] ").append("bluetoothConnected:").append(AudioRouteMonitor.bluetoothConnected).toString());
		}
	}
}
