// Stand-in for the ECSDK's CCPReceivers: its AlarmReceiver cancels the SDK's keep-alive alarm.
package com.yuntongxun.ecsdk.booter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CCPReceivers {
	public static class AlarmReceiver extends BroadcastReceiver {
		static PendingIntent pending(Context context) {
			return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		}

		public static void cancelAlarm(Context context) {
			PendingIntent pi = pending(context);
			if (pi == null) return;
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			if (am != null) am.cancel(pi);
			pi.cancel();
		}

		@Override
		public void onReceive(Context context, Intent intent) { }
	}
}
