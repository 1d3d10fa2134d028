/*
 * Rejects null params with IllegalArgumentException, then passes them to login on
 * SdkManager.getInstance().
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.SdkManager;

public class ECLoginHelper {

	public static void login(ECLoginParams inInitParams) {
		if(inInitParams == null) {
			throw new IllegalArgumentException("inInitParams cannot be null");
		}
		SdkManager.getInstance().login(inInitParams);
	}
}
