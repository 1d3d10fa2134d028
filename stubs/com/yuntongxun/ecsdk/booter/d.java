// Stand-in for the ECSDK's boot helper (obfuscated as booter.d): a() gives the mode its preference files are
// opened with; a(Context, boolean) switches the SDK's boot receiver on or off.
package com.yuntongxun.ecsdk.booter;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class d {
	public static int a() { return Context.MODE_MULTI_PROCESS; }

	public static void a(Context context, boolean enabled) {
		if (context == null) return;
		context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, CCPReceivers.AlarmReceiver.class),
				enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}
}
