// Stand-in for the WeChat open SDK's API object (IWXAPI): app registration and the pay request.
// There is no WeChat client here, so sendRequest answers at once the way WeChat does, by starting
// the app's own <package>.wxapi.WXPayEntryActivity with a pay response (type 5) in the extras:
// errCode -1 when the request is not for the registered app or lacks its prepay id or sign,
// otherwise -2 (cancelled by the user), or 0 (paid) only after a test's own setPaid(true).
package velvalia.obfuscated;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class WxApi {

	public static final String EXTRA_TYPE = "_wxapi_command_type";
	public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	public static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";

	/** Command type of a pay response. */
	public static final int TYPE_PAY = 5;

	private static boolean paid;

	private final Context context;
	private String appId;

	WxApi(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	/** For tests: whether the next pay requests are answered as paid instead of cancelled. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public boolean registerApp(String appId) {
		this.appId = appId;
		return !TextUtils.isEmpty(appId);
	}

	public boolean sendRequest(PayReq req) {
		ComponentName entry = findPayEntry();
		if (entry == null) {
			return false;
		}
		Intent intent = new Intent();
		intent.setComponent(entry);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(EXTRA_TYPE, TYPE_PAY);
		if (TextUtils.isEmpty(appId) || !appId.equals(req.appId) || TextUtils.isEmpty(req.prepayId)
				|| TextUtils.isEmpty(req.sign)) {
			intent.putExtra(EXTRA_ERR_CODE, -1);
			intent.putExtra(EXTRA_ERR_STR, "invalid pay request");
		} else {
			intent.putExtra(EXTRA_ERR_CODE, paid ? 0 : -2);
		}
		context.startActivity(intent);
		return true;
	}

	private ComponentName findPayEntry() {
		try {
			ActivityInfo[] activities = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			if (activities != null) {
				for (ActivityInfo info : activities) {
					if (info.name.endsWith(".wxapi.WXPayEntryActivity")) {
						return new ComponentName(context.getPackageName(), info.name);
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return null;
	}
}
