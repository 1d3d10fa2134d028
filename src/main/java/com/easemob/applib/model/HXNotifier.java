package com.easemob.applib.model;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.easemob.chat.EMMessage;

/**
 * Tells the user about new chat messages: a vibration, and a status-bar notification whose text and
 * target screen the provider gives. reset() takes the notification away.
 */
public class HXNotifier {

	public interface HXNotificationInfoProvider {
		String getDisplayedText(EMMessage message);

		Intent getLaunchIntent(EMMessage message);
	}

	static final int NOTIFY_ID = 341;

	protected Context appContext;

	protected HXNotificationInfoProvider notificationInfoProvider;

	public void init(Context context) {
		appContext = context;
	}

	public void setNotificationInfoProvider(HXNotificationInfoProvider provider) {
		notificationInfoProvider = provider;
	}

	public void reset() {
		NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(NOTIFY_ID);
	}

	public void viberateAndPlayTone(EMMessage message) {
		Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(new long[] { 0, 180, 80, 120 }, -1);
		}
	}

	/**
	 * Shows the message in the status bar, unless there is no provider to word it.
	 */
	public void onNewMsg(EMMessage message) {
		if (notificationInfoProvider == null) {
			return;
		}
		PendingIntent intent = PendingIntent.getActivity(appContext, NOTIFY_ID,
				notificationInfoProvider.getLaunchIntent(message),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(appContext)
				.setSmallIcon(appContext.getApplicationInfo().icon)
				.setContentTitle(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()))
				.setContentText(notificationInfoProvider.getDisplayedText(message))
				.setContentIntent(intent)
				.setAutoCancel(true)
				.build();
		NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(NOTIFY_ID, notification);
		viberateAndPlayTone(message);
	}
}
