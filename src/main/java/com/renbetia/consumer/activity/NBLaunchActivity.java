/*
 * Splash screen shown at launch. onCreate sets up the image loader with launcher-icon placeholders
 * and memory and disk caching, prepares a StartPageRequest reporting to LaunchAdCallback, and
 * posts a delayed message to LaunchHandler. navigateNext chooses the next page from pageData: the
 * first advertisement if there is one, otherwise the guide page with any guide pages. It then
 * finishes so the splash leaves the back stack.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.renbetia.consumer.model.SimpleCategoryModel;
import com.renbetia.consumeriw.R;
import com.renbetia.yj.launch.LaunchInitializer;

import java.util.ArrayList;
import java.util.HashMap;

import velvalia.obfuscated.StartPageRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * Display this page when launching the app.
 *
 */
public class NBLaunchActivity extends Activity {

	private final Handler handler = new LaunchHandler(this);
	
	private ImageView launcherView;
	// for ad and guide pages
	private StartPageRequest configLoader;
	/**
	 * navigateNext treats null as no start-page data and opens the guide page.
	 */
	HashMap pageData;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**
	 * Initialization image cache loader and default display, then start loading the start pages.
	 */
	private void initImageLoader() {
		this.imageLoader = ImageLoader.getInstance();
		// Initializes the shared ImageLoader singleton with the library's default configuration
		// for this context.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		this.displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_launcher)
		.showImageForEmptyUri(R.drawable.ic_launcher)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		
		this.configLoader = new StartPageRequest(new LaunchAdCallback(this));
		this.loadConfig();
	}
	
	/**
	 * Basic configuration.
	 */
	private void loadConfig() {
		this.configLoader.prepareParams();
	}
	
	/**
	 * Initialize the elements.
	 */
	private void initViews() {
		this.launcherView = (ImageView) this.findViewById(R.id.mImgViewLancher);
		// Message 0 is delivered to LaunchHandler after 3*1000 = 3000 ms.
		this.handler.sendEmptyMessageDelayed(0, 3*1000);
	}
	
	/**
	 * Open the advertisement page or the guide page, then close this page.
	 */
	 final void navigateNext() {
		if (NBLaunchActivity.this.pageData != null) {
			// Only the first advertisement is used; its URL goes under url_advertizement.
			ArrayList ad = (ArrayList<SimpleCategoryModel>) NBLaunchActivity.this.pageData.get("key_adver_pages");
			if (ad != null && !ad.isEmpty()) {
				Intent intent = new Intent(NBLaunchActivity.this, NBAdvertiseActivity.class);
				intent.putExtra("url_advertizement", ((SimpleCategoryModel) ad.get(0)).getUrl());
				NBLaunchActivity.this.startActivity(intent);
			} else {
				Intent intent = new Intent(NBLaunchActivity.this, GuideActivity.class);
				ArrayList guide = (ArrayList<SimpleCategoryModel>) NBLaunchActivity.this.pageData.get("key_guide_pages");
				// Empty or missing guide pages still open GuideActivity, just without the
				// url_guide_pages extra.
				if (guide != null && !guide.isEmpty()) {
					intent.putParcelableArrayListExtra("url_guide_pages", guide);
				}
				NBLaunchActivity.this.startActivity(intent);
			}
		} else {
			NBLaunchActivity.this.startActivity(new Intent(NBLaunchActivity.this, GuideActivity.class));
		}
		// Finishing removes the splash from the back stack, so Back does not return to it.
		NBLaunchActivity.this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_launch);
		this.initImageLoader();
		this.initViews();
		// Runs after the views are set up and the delayed message is posted.
		LaunchInitializer.init((Context) this);
	}
}
