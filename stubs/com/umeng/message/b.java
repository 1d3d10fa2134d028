// Stand-in for the Umeng push SDK's unregister callback (obfuscated name b): a(deviceToken) is
// called with the token the device gave up.
package com.umeng.message;

public interface b {
	void a(String deviceToken);
}
