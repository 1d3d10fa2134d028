package com.renbetia.yj.launch;

import android.content.Context;

/**
 * Launch-time initialisation called by the launch screen. Nothing of the app depends on work done
 * here yet, so it does none.
 */
public class LaunchInitializer {

	public static void init(Context context) {
	}
}
