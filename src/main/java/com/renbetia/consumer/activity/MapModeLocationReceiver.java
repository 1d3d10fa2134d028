/*
 * Feeds each Baidu location fix into the map-mode activity: it becomes the map's my-location data,
 * with the reported radius as accuracy and a fixed direction, and its coordinates are stored via
 * AppPrefs. The camera is animated to the fix only while firstLocate is true, and the flag is
 * cleared first, so this happens once.
 */
package com.renbetia.consumer.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import velvalia.obfuscated.AppPrefs;

public class MapModeLocationReceiver implements BDLocationListener {

	final NeighborhoodMapModeActivity activity;

	public MapModeLocationReceiver(NeighborhoodMapModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Null fixes, and fixes that arrive after the map view is cleared, are ignored.
		if (location == null || activity.mapView == null) {
			return;
		}

		MyLocationData locData = (new MyLocationData.Builder())
				.accuracy(location.getRadius()).direction(100F)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();

		activity.baiduMap.setMyLocationData(locData);
		AppPrefs.getInstance(activity).setGeo(new LatLng(location.getLatitude(), location.getLongitude()));
		if (activity.firstLocate) {
			activity.firstLocate = false;
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());
			MapStatusUpdate u = MapStatusUpdateFactory
					.newLatLng(ll);
			activity.baiduMap.animateMapStatus(u);
		}
	}
}
