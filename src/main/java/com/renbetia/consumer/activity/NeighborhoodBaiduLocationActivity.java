/*
 * Shows a Baidu map with the device's own location layer switched on and keeps a location client
 * running while the activity lives. onCreate wires the back and location buttons to helper
 * listeners, enables the location layer, then configures the client, registers the listener field
 * and starts it. onDestroy reverses this: it stops the client, switches the layer off and destroys
 * the map view. onPause and onResume forward the activity lifecycle to the map view.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.renbetia.consumeriw.R;

/**
 * 附近服务-百度地图定位
 */
public class NeighborhoodBaiduLocationActivity extends Activity {
	
	private Button backButton;
	ImageButton locationButton;
	 //定位相关
	public BaiduLocationReceiver locationListener = new BaiduLocationReceiver(this);
	
    BitmapDescriptor markerIcon;
    boolean firstLocate = true;
    
    MapView mapView;
    BaiduMap baiduMap;
    
    LocationClient locationClient;
    LocationMode locationMode; 
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_neighborhood_baidu_location);
		
		//返回
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(new BaiduLocationBackListener(this));
		
		locationButton = (ImageButton) findViewById(R.id.mBtnLocation);
		// The mode is reset to NORMAL on every creation, before the location button's listener is
		// attached.
		locationMode = LocationMode.NORMAL;
		
		LocationModeClickListener locationModeListener = new LocationModeClickListener(this);
		locationButton.setOnClickListener(locationModeListener);
		
		mapView = (MapView) findViewById(R.id.mMapViewBaidu);
		baiduMap = mapView.getMap();
		// The layer is switched on here and off again in onDestroy, so it is on for exactly the
		// activity's lifetime.
		baiduMap.setMyLocationEnabled(true);
 		
		//定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		// GPS is allowed, fixes are reported in bd09ll coordinates, and a new fix is requested
		// every 1000 ms until stop() is called.
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();

	}
	
	@Override
	protected void onDestroy() {
		// The client is stopped first so no further fixes are delivered while the layer and map
		// view are being torn down.
		locationClient.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

}
