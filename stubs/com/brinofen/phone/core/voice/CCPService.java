// Stand-in for the old CCP voice SDK's CCPService (its background service): follows the network
// type through ConnectivityManager and runs the network tasks on its executor.
package com.brinofen.phone.core.voice;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import velvalia.obfuscated.NetworkUtil;
import velvalia.obfuscated.Settings;

public class CCPService {

	private final Context context;
	int networkType = -1;
	int lastNetworkType = -1;
	long disconnectTime;
	final Executor voiceBase = Executors.newSingleThreadExecutor();
	private final Session session = new Session();
	private final Settings settings = new Settings();
	private Exception lastException;
	NetworkType notifiedMode;
	boolean notifiedConnected;

	public CCPService(Context context) {
		this.context = context;
	}

	Session getSession() {
		return session;
	}

	Settings getSettings() {
		return settings;
	}

	Exception getLastException() {
		return lastException;
	}

	/** Reads the active network's type (-1 for none) and tells whether it differs from the last one. */
	boolean checkNetworkTypeChanged() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		int type = (info == null || !info.isConnected()) ? -1 : info.getType();
		lastNetworkType = networkType;
		networkType = type;
		return lastNetworkType != networkType;
	}

	NetworkType getNetworkMode(int type) {
		return type == -1 ? NetworkType.UNKNOWN : NetworkUtil.getNetworkType(context);
	}

	void handleConnectivityChange(Intent intent) {
		voiceBase.execute(new NetworkChangeTask(this, intent));
	}

	void checkAtTime() {
		checkNetworkTypeChanged();
	}

	void notifyNetworkChanged(NetworkType mode, boolean connected, boolean reconnect) {
		notifiedMode = mode;
		notifiedConnected = connected;
	}
}
