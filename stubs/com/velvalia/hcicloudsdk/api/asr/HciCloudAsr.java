// Stand-in for the HCI cloud SDK's recognition API (HciCloudAsr): sessions open only on an
// authorised SDK, which this app never has (see HciCloudSys), so they are refused with its code.
package com.velvalia.hcicloudsdk.api.asr;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.Session;

public class HciCloudAsr {

	public static final int HCI_ERR_SESSION_INVALID = 201;

	private static int lastSessionId = 0;

	public static synchronized int hciAsrSessionStart(String config, Session session) {
		int auth = HciCloudSys.hciGetAuthExpireTime(new AuthExpireTime());
		if (auth != HciCloudSys.HCI_ERR_NONE) {
			return auth;
		}
		session.setSessionId(++lastSessionId);
		return HciCloudSys.HCI_ERR_NONE;
	}

	public static synchronized int hciAsrSessionStop(Session session) {
		if (session == null || session.getSessionId() < 0) {
			return HCI_ERR_SESSION_INVALID;
		}
		session.setSessionId(-1);
		return HciCloudSys.HCI_ERR_NONE;
	}
}
