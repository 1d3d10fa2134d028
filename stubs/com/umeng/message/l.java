// Stand-in for the Umeng push SDK's push agent (obfuscated name l). There is no push service:
// enabling registers the install locally (ab), register callbacks get its device token on the main
// thread, and a message given to deliverMessage (the stand-in's entry for what the service would
// push) goes to the app's message handler while push is enabled.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class l {

	private static final String TAG = "PushAgent";
	private static l instance;

	private Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private y messageHandler;
	private boolean enabled;
	private boolean debugMode;

	private l(Context context) {
		this.context = context;
	}

	public static synchronized l a(Context context) {
		if (instance == null) {
			instance = new l(context.getApplicationContext());
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	/** Enables push. */
	public void a() {
		enabled = true;
		ab.register(context);
	}

	/** Counts an app start. */
	public void i() {
		if (debugMode) {
			Log.i(TAG, "app started, device_token : " + ab.g(context));
		}
	}

	public void a(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/** Enables push and reports the device token to the callback. */
	public void a(final a registerCallback) {
		a();
		final String token = ab.g(context);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				registerCallback.a(token);
			}
		});
	}

	public void a(y messageHandler) {
		this.messageHandler = messageHandler;
	}

	/** Disables push; the callback gets the token given up. */
	public void a(final b unregisterCallback) {
		enabled = false;
		final String token = ab.unregister(context);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				unregisterCallback.a(token);
			}
		});
	}

	/** What the push service would push to this device. */
	public void deliverMessage(String message) {
		if (debugMode) {
			Log.i(TAG, "message : " + message);
		}
		if (enabled && messageHandler != null) {
			messageHandler.a(context, message);
		}
	}
}
