/*
 * Hosts a Baidu map that shows the device's position and lets a button switch the map mode,
 * reusing the Baidu location layout. Creation attaches the back and toggle listeners, turns on the
 * location layer, and starts a location client that feeds the listener field. Teardown stops the
 * client, then disables the layer and destroys the map view, and the map view is told when the
 * activity pauses and resumes.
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
 * 附近服务-百度地图模式切换
 */
public class NeighborhoodMapModeActivity extends Activity {
	
	private Button backButton;
	ImageButton locationButton;
	
	 //定位相关
	public MapModeLocationReceiver locationListener = new MapModeLocationReceiver(this);
	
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
		backButton.setOnClickListener(new MapModeBackListener(this));
		
		locationButton = (ImageButton) findViewById(R.id.mBtnLocation);
		// The mode starts as NORMAL on each creation; the toggle listener receives this activity
		// and is attached right after.
		locationMode = LocationMode.NORMAL;
		
		MapModeToggleListener mapModeToggleListener = new MapModeToggleListener(this);
		locationButton.setOnClickListener(mapModeToggleListener);
		
		mapView = (MapView) findViewById(R.id.mMapViewBaidu);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
 		
		//定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		// The client uses GPS, reports bd09ll coordinates and repeats its request every 1000 ms.
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();

	}
	
	@Override
	protected void onDestroy() {
		// Stopping the client before disabling the layer prevents new fixes from arriving during
		// teardown.
		locationClient.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		// The field is cleared once the view is destroyed, so this activity no longer holds it.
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
