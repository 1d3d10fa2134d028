/*
 * Routes connectivity-change broadcasts and a timed check action to the CCPService it was built
 * with; the constructor primes the service's network state so later broadcasts have a baseline.
 */
package com.brinofen.phone.core.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import velvalia.obfuscated.Logger4;

class ConnectivityReceiver extends BroadcastReceiver {
	final CCPService service;

	public ConnectivityReceiver(CCPService service) {
		this.service = service;
		this.service.checkNetworkTypeChanged();
		// start counting from now when there is no network yet
		if (this.service.networkType == -1)
			this.service.disconnectTime = System.currentTimeMillis();
	}

	public void onReceive(Context context, Intent intent) {
		if ((intent == null) || (context == null)) {
			return;
		}
		String action;
		if (intent.getAction() == null) {
			// A null action becomes empty so the equals checks below cannot throw and simply match
			// nothing.
			action = "";
		} else {
			action = intent.getAction();
		}
		Logger4.debug("SDK_DEVICE", "[CCPService - onReceive] action = " + action);
		if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			this.service.handleConnectivityChange(intent);
		} else if (action.equals("com.ccp.phone.intent.CHECK_ATTIME_ACTION")) {
			this.service.checkAtTime();
		}
	}
}
