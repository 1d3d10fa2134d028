// Stand-in for the ECSDK's SdkManager (the engine's front door). The native engine is not here: login keeps
// the parameters and connects nothing.
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECLoginParams;

public class SdkManager {
	private static final SdkManager instance = new SdkManager();
	private ECLoginParams params;

	public static SdkManager getInstance() { return instance; }

	public void login(ECLoginParams params) { this.params = params; }
}
