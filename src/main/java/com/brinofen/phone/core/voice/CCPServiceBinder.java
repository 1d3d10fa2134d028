/*
 * A Binder around one CCPService whose getters forward to the service on every call, so results
 * reflect its current state rather than a snapshot.
 */
package com.brinofen.phone.core.voice;

import android.os.Binder;

import velvalia.obfuscated.Settings;

class CCPServiceBinder extends Binder {
	final CCPService service;

	CCPServiceBinder(CCPService service) {
		this.service = service;
	}

	public Session getSession() {
		return this.service.getSession();
	}

	public Settings getSettings() {
		return this.service.getSettings();
	}

	public Exception getLastException() {
		return this.service.getLastException();
	}
}
