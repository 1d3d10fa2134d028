// Stand-in for the ECSDK's internal string/system utility (obfuscated in the SDK, called StringUtils here).
package velvalia.obfuscated;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.util.concurrent.atomic.AtomicLong;

public final class StringUtils {
	private static final AtomicLong seed = new AtomicLong(System.currentTimeMillis());

	public static boolean isEmpty(String s) { return s == null || s.length() == 0; }
	public static boolean isNullOrEmpty(String s) { return isEmpty(s); }
	public static boolean isEmptyArray(byte[] b) { return b == null || b.length == 0; }
	public static String nullToEmpty(String s) { return s == null ? "" : s; }
	public static String nullAsEmpty(String s) { return nullToEmpty(s); }
	public static String normalize(String s) { return nullToEmpty(s).trim(); }
	public static boolean isTrue(Boolean b) { return b != null && b.booleanValue(); }
	public static long now() { return System.currentTimeMillis(); }
	public static long nextSeed() { return seed.incrementAndGet(); }

	public static int parseInt(String s, int def) {
		try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
	}

	/** An account already written as "appId$account". */
	public static boolean hasAppPrefix(String account) { return account != null && account.indexOf('$') > 0; }

	/** A name usable as a file name: every character outside letters, digits, '.', '-' and '_' becomes '_'. */
	public static String toFileName(String s) { return nullToEmpty(s).replaceAll("[^A-Za-z0-9._-]", "_"); }

	public static boolean isStorageReady() { return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()); }

	/** Whether the calling process's name starts with the prefix. */
	public static boolean matchesProcess(Context context, String prefix) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null || am.getRunningAppProcesses() == null) return false;
		int pid = android.os.Process.myPid();
		for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
			if (info.pid == pid) return info.processName != null && info.processName.startsWith(prefix);
		}
		return false;
	}
}
