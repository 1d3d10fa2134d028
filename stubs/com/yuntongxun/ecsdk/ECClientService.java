// Stand-in for the ECSDK's ECClientService (the SDK's background service): a plain service that does nothing
// of its own.
package com.yuntongxun.ecsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ECClientService extends Service {
	@Override
	public IBinder onBind(Intent intent) { return null; }
}
