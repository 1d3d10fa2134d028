// Stand-in for the HCI cloud SDK's AuthExpireTime: the expiry of the SDK's authorisation, in
// seconds since 1970. It stays 0: this app holds no authorisation.
package com.velvalia.hcicloudsdk.common;

public class AuthExpireTime {

	private long expireTime;

	public long getExpireTime() {
		return expireTime;
	}
}
