package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velvalia.obfuscated.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class NearbyLocationScreensTest {

	@Test
	public void showsReportedPositionKeepsItAndCyclesModes() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2304);
		fix.setLongitude(121.4737);
		fix.setAccuracy(25f);
		shadowOf((LocationManager) app.getSystemService(LocationManager.class))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

		NeighborhoodBaiduLocationActivity activity = Robolectric.setupActivity(NeighborhoodBaiduLocationActivity.class);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(31.2304, activity.baiduMap.getLocationData().latitude, 1e-9);
		assertEquals(121.4737, activity.baiduMap.getLocationData().longitude, 1e-9);
		assertEquals(25f, activity.baiduMap.getLocationData().accuracy, 0f);
		assertEquals(121.4737, activity.baiduMap.getCenter().longitude, 1e-9);
		LatLng kept = AppPrefs.getInstance(app).getGeo();
		assertEquals(31.2304, kept.latitude, 1e-9);
		assertEquals(121.4737, kept.longitude, 1e-9);

		LocationMode[] cycle = { LocationMode.FOLLOWING, LocationMode.COMPASS, LocationMode.NORMAL };
		for (LocationMode expected : cycle) {
			activity.locationButton.performClick();
			assertEquals(expected, activity.locationMode);
			assertEquals(expected, activity.baiduMap.getLocationConfigeration().locationMode);
		}
	}
}
