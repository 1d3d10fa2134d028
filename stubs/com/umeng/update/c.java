// Stand-in for the Umeng update SDK's update agent (obfuscated name c). There is no update server:
// the newest release is what offerRelease was given (nothing unless a test gives one), and a check
// finds an update when that release's version name differs from the installed one. The answer
// comes on the main thread: with an update the SDK's update dialog shows, and the listener, if
// one is set by then, gets the response.
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class c {

	public static final int STATUS_YES = 0;
	public static final int STATUS_NO = 1;

	private static String releaseVersion;
	private static String releaseLog;
	private static String channel;
	private static l listener;

	/** Back to the defaults: no channel, no listener. */
	public static void a() {
		channel = null;
		listener = null;
	}

	public static void b(String channel) {
		c.channel = channel;
	}

	public static void a(l updateListener) {
		listener = updateListener;
	}

	/** What the update server would offer as the newest release; null for none. */
	public static void offerRelease(String versionName, String updateLog) {
		releaseVersion = versionName;
		releaseLog = updateLog;
	}

	public static void a(final Context context) {
		String installed = null;
		try {
			installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		final boolean hasUpdate = releaseVersion != null && !releaseVersion.equals(installed);
		final p response = new p(hasUpdate, hasUpdate ? releaseVersion : installed, hasUpdate ? releaseLog : null);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (hasUpdate && context instanceof Activity && !((Activity) context).isFinishing()) {
					new AlertDialog.Builder(context)
							.setTitle("发现新版本 " + response.b)
							.setMessage(response.c)
							.setPositiveButton("立即更新", null)
							.setNegativeButton("以后再说", null)
							.show();
				}
				if (listener != null) {
					listener.a(hasUpdate ? STATUS_YES : STATUS_NO, response);
				}
			}
		});
	}
}
