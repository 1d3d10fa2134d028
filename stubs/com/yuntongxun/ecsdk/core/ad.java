// Stand-in for the ECSDK's customer-service implementation (obfuscated as core.ad): the customer service that
// the dispatcher hands out; a() releases it. Its service methods are the engine's and are not here.
package com.yuntongxun.ecsdk.core;

import velvalia.obfuscated.CustomerServiceStub;

public abstract class ad extends CustomerServiceStub {
	public void a() { }
}
