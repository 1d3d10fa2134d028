/*
 * Cycles the map's my-location display mode on each click, NORMAL to FOLLOWING to COMPASS and back
 * to NORMAL. The new mode is stored on the activity and applied with the activity's marker icon.
 */
package com.renbetia.consumer.activity;

import android.view.View;

import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;

class LocationModeClickListener implements View.OnClickListener {

	final NeighborhoodBaiduLocationActivity activity;

	LocationModeClickListener(NeighborhoodBaiduLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each branch rebuilds the configuration from the stored mode, and a mode outside these
		// three cases leaves the map unchanged.
		switch (activity.locationMode) {
		case NORMAL:
			activity.locationMode = LocationMode.FOLLOWING;
			activity.baiduMap
					.setMyLocationConfigeration(new MyLocationConfiguration(
							activity.locationMode, true, activity.markerIcon));
			break;

		case COMPASS:
			activity.locationMode = LocationMode.NORMAL;
			activity.baiduMap
					.setMyLocationConfigeration(new MyLocationConfiguration(
							activity.locationMode, true, activity.markerIcon));
			break;

		case FOLLOWING:
			activity.locationMode = LocationMode.COMPASS;
			activity.baiduMap
					.setMyLocationConfigeration(new MyLocationConfiguration(
							activity.locationMode, true, activity.markerIcon));
			break;
		}
	}
}
