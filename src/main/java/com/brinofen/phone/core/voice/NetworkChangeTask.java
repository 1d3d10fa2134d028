/*
 * Interprets one connectivity broadcast against CCPService's recorded network state and decides
 * whether to notify a change. It reads the prior state, refreshes the type, records the disconnect
 * time on loss, then takes the first matching case: loss, reconnection, type change, or
 * reconnection with lastNetworkType 0.
 */
package com.brinofen.phone.core.voice;

import android.content.Intent;

import velvalia.obfuscated.Logger4;

class NetworkChangeTask implements Runnable {
	private final Intent intent;
	final CCPService service;

	NetworkChangeTask(CCPService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	public void run() {
		boolean connected;
		// Connectivity broadcasts set noConnectivity to true when all networks are lost; an absent
		// extra counts as connected.
		if (this.intent.getBooleanExtra("noConnectivity", false)) {
			connected = false;
		} else {
			connected = true;
		}
		// -1 means there was no network before this change
		boolean wasConnected = this.service.networkType != -1;

		boolean typeChanged = this.service.checkNetworkTypeChanged();
		Logger4.debug("SDK_DEVICE", "[NeedReconnected] network state: " + connected + ", connect type changed: " + typeChanged);
		if ((wasConnected == true) && (connected == false))
		{
			Logger4.debug("SDK_DEVICE", "this is type is 1.last connect 2.this have disconnect");
			// Stored so a later reconnection can measure how long the network was down.
			this.service.disconnectTime = System.currentTimeMillis();
			this.service.notifyNetworkChanged(this.service.getNetworkMode(-1), false, false);
		}
		else if ((wasConnected == false) && (connected == true) && (typeChanged == false) && (System.currentTimeMillis() - this.service.disconnectTime > 20000L))
		{
			
			// Example: down at t=0 and back at t=25000 on the same type gives 25000 > 20000, so
			// this branch fires; at t=5000 the next branch fires with the same notification.
			Logger4.debug( "SDK_DEVICE","this is type is 1.last disconnect 2.this have connect 3.network not changed 4.interval over 20s.");
			
			this.service.notifyNetworkChanged(this.service.getNetworkMode(this.service.networkType), connected, true);
		}
		else
			if ((wasConnected == false) && (connected == true)){
				Logger4.debug("SDK_DEVICE", "this is type is 1.last disconnect 2.this have connect");
				this.service.notifyNetworkChanged(service.getNetworkMode(service.networkType), connected, true);
			}else if (typeChanged == true){
				Logger4.debug("SDK_DEVICE", "this is type is 1.network changed.");
				this.service.notifyNetworkChanged(service.getNetworkMode(service.networkType), connected, true);
			}else if ((connected == true) && (typeChanged == false) && (this.service.lastNetworkType == 0)){
				
					Logger4.debug("SDK_DEVICE", "this is type is 1.this have connect 2.network not changed 3.last network mobile.");
					this.service.notifyNetworkChanged(service.getNetworkMode(service.networkType), connected, true);
				
			}
	}
}
