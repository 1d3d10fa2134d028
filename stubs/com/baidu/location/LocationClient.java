// Stand-in for the Baidu location SDK's LocationClient. There is no positioning service here: it
// reports the device's last known position from Android's LocationManager (GPS first when the
// option allows GPS, then the network provider) to its listeners, once on start() and then every
// scan span (when that is at least 1000 ms) until stop(). Coordinates are passed on unconverted.
// Without a known position (or without the location permission) nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable locateTask = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = lastKnownLocation();
			if (location != null) {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(locateTask);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(locateTask);
	}

	private BDLocation lastKnownLocation() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return null;
		}
		Location location = null;
		try {
			if (option.openGps) {
				location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (location == null) {
				location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			return null;
		}
		if (location == null) {
			return null;
		}
		return new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy());
	}
}
