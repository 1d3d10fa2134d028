// Stand-in for the Umeng push SDK's register callback (obfuscated name a): a(deviceToken) is called
// once the push service has registered this device.
package com.umeng.message;

public interface a {
	void a(String deviceToken);
}
