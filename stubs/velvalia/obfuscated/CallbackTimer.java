// Stand-in for the ECSDK's repeating timer (obfuscated in the SDK): on its looper it calls the callback every
// interval while onTick() answers true.
package velvalia.obfuscated;

import android.os.Handler;
import android.os.Looper;

public class CallbackTimer {
	private final Handler handler;
	private final PollCallback callback;
	private long interval;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (callback.onTick()) handler.postDelayed(this, interval);
		}
	};

	public CallbackTimer(Looper looper, PollCallback callback) {
		this.handler = new Handler(looper);
		this.callback = callback;
	}

	public void start(long intervalMillis) {
		stop();
		interval = intervalMillis;
		handler.postDelayed(tick, intervalMillis);
	}

	public void stop() { handler.removeCallbacks(tick); }
}
