// Stand-in for the ECSDK's device-id holder (obfuscated as core.setup.a): a() gives this install's id, made
// once per process.
package com.yuntongxun.ecsdk.core.setup;

import java.util.UUID;

public class a {
	private static String id;

	public static synchronized String a() {
		if (id == null) id = UUID.randomUUID().toString();
		return id;
	}
}
