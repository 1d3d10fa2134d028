// Stand-in for the WeChat open SDK's API factory: makes the WxApi the app talks to WeChat through.
package velvalia.obfuscated;

import android.content.Context;

public class WxApiFactory {

	public static WxApi createApi(Context context, String appId) {
		return new WxApi(context, appId);
	}
}
