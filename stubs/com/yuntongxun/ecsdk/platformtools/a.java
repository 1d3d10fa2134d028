// Stand-in for the ECSDK's worker-thread helper (obfuscated as platformtools.a): one handler thread; a(..)
// and b(..) post work to it, b() gives its looper.
package com.yuntongxun.ecsdk.platformtools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class a {
	private HandlerThread thread;
	private Handler handler;

	private synchronized Handler handler() {
		if (handler == null) {
			thread = new HandlerThread("ECSDK-worker");
			thread.start();
			handler = new Handler(thread.getLooper());
		}
		return handler;
	}

	public Looper b() { return handler().getLooper(); }
	public boolean a(Runnable task) { return handler().post(task); }
	public boolean b(Runnable task) { return handler().post(task); }
}
