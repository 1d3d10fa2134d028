/*
 * Seven network types, from ECNetworkType_NONE through ECNetworkType_Other.
 */
package com.yuntongxun.ecsdk;

public enum ECNetworkType {
	ECNetworkType_NONE,
	ECNetworkType_WIFI,
	ECNetworkType_4G,
	ECNetworkType_3G,
	ECNetworkType_GPRS,
	ECNetworkType_LAN,
	ECNetworkType_Other
}
