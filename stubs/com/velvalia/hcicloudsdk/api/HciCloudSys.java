// Stand-in for the HCI cloud SDK's HciCloudSys: init and release of the speech SDK and its
// authorisation. This app has no licence and gets none: the licence server this stands in for
// refuses every check (hciCheckAuth), so no authorisation is ever held, and an app that checks
// (as UnboundedApplication does) releases the SDK again. The error codes are this stand-in's own.
package com.velvalia.hcicloudsdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.InitParam;

public class HciCloudSys {

	public static final int HCI_ERR_NONE = 0;
	public static final int HCI_ERR_CONFIG_INVALID = 1;
	public static final int HCI_ERR_SYS_NOT_INIT = 2;
	public static final int HCI_ERR_SYS_ALREADY_INIT = 101;
	public static final int HCI_ERR_AUTH_NOT_FOUND = 102;
	public static final int HCI_ERR_AUTH_REFUSED = 103;

	private static boolean initialised;

	/** Needs the authPath where the SDK keeps its authorisation. */
	public static synchronized int hciInit(String config, Context context) {
		if (initialised) {
			return HCI_ERR_SYS_ALREADY_INIT;
		}
		InitParam param = new InitParam();
		param.parseStringConfig(config);
		if (context == null || TextUtils.isEmpty(param.getParam("authPath"))) {
			return HCI_ERR_CONFIG_INVALID;
		}
		initialised = true;
		return HCI_ERR_NONE;
	}

	public static synchronized int hciRelease() {
		if (!initialised) {
			return HCI_ERR_SYS_NOT_INIT;
		}
		initialised = false;
		return HCI_ERR_NONE;
	}

	/**
	 * Answers 0 only for an initialised SDK holding an authorisation; none is ever granted, so the
	 * engines (recorder, player, sessions) ask this before they work and refuse with its code.
	 */
	public static synchronized int hciGetAuthExpireTime(AuthExpireTime expireTime) {
		if (!initialised) {
			return HCI_ERR_SYS_NOT_INIT;
		}
		return HCI_ERR_AUTH_NOT_FOUND;
	}

	/** The online licence check: the licence server refuses. */
	public static synchronized int hciCheckAuth() {
		if (!initialised) {
			return HCI_ERR_SYS_NOT_INIT;
		}
		return HCI_ERR_AUTH_REFUSED;
	}
}
