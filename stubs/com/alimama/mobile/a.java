// Stand-in for the Alimama promoter SDK's context (obfuscated name a): the app context the SDK was
// started with (init) and a check of whether an app is installed.
package com.alimama.mobile;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {

	private static final a instance = new a();
	private Context context;

	public static a a() {
		return instance;
	}

	public static void init(Context context) {
		instance.context = context.getApplicationContext();
	}

	public Apps b() {
		return new Apps();
	}

	public Context c() {
		return context;
	}

	public class Apps {
		/** Whether the package is installed; false before init. */
		public boolean a(String packageName) {
			if (context == null || packageName == null) {
				return false;
			}
			try {
				context.getPackageManager().getPackageInfo(packageName, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}
	}
}
