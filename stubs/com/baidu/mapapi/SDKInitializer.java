// Stand-in for the Baidu map SDK's SDKInitializer: there is no map engine to load, so it only
// keeps the application context it was given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context appContext;

	public static void initialize(Context context) {
		appContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return appContext;
	}
}
