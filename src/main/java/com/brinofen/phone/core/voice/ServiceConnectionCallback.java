/*
 * Connection callback for DeviceManager's service binding; connecting does nothing here, while a
 * disconnect clears the manager's flags and each cached service reference so none outlive the
 * connection.
 */
package com.brinofen.phone.core.voice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectionCallback implements ServiceConnection {
	final DeviceManager manager;

	ServiceConnectionCallback(DeviceManager manager) {
		this.manager = manager;
	}

	public void onServiceConnected(ComponentName name, IBinder binder) {
	}

	public void onServiceDisconnected(ComponentName name) {
		this.manager.connected = false;
		this.manager.registered = false;
		this.manager.voiceBase = null;
		this.manager.settings = null;
		this.manager.session = null;
		this.manager.callback = null;
	}
}
