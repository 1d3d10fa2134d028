/*
 * Splash screen that shows an advertisement image, then moves to the guide or the main screen
 * after three seconds. initData sets up the shared ImageLoader, reads the image path from the
 * "url_advertizement" extra, and posts message 1000 or 1001 to AdvertiseHandler with a 3000 ms
 * delay, chosen from the "first_pref" preferences. The next text skips the wait by removing both
 * messages and making the same choice at once. goToMain and goToGuide both finish this activity,
 * so it does not stay under the next screen.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import velvalia.obfuscated.ApiClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import velvalia.obfuscated.DeviceInfo;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class NBAdvertiseActivity extends Activity implements View.OnClickListener {
    /**
     * Public static strings left empty and not written by this class.
     */
    public static String advertUrl = "";
    public static String advertTitle = "";

    private TextView nextText;
    private ImageView advertImage;
    private String advertisementUrl;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    
    public String defaultValue = "西安";
    
    /**
     * Refreshed from preferences both when the timer is scheduled and when the user skips.
     */
    boolean firstIn = false;
    private final Handler handler = new AdvertiseHandler(this);

    private void initData() {
        imageLoader = ImageLoader.getInstance();
        // Initialises the process-wide loader with the default configuration before any image is
        // requested.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_def_advertisement)
        .showImageForEmptyUri(R.drawable.ic_def_advertisement)
        .showImageOnFail(R.drawable.ic_def_advertisement)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .displayer(new SimpleBitmapDisplayer())
        .build();
        
        Intent intent = getIntent();
        advertisementUrl = intent.getStringExtra("url_advertizement");
        SharedPreferences sharedPrefs = getSharedPreferences("first_pref", 0);
        // 1000 opens the main screen, 1001 the guide
        if (new DeviceInfo(getApplicationContext()).getVersionCode() == 5) {
            if (sharedPrefs.getBoolean("isShowGuidePage", true)) {
                handler.sendEmptyMessageDelayed(1001, 3000L);
            } else {
                handler.sendEmptyMessageDelayed(1000, 3000L);
            }
        } else {
            firstIn = sharedPrefs.getBoolean("isFirstIn", true);
            if (!firstIn) {
                handler.sendEmptyMessageDelayed(1000, 3000L);
            } else {
                handler.sendEmptyMessageDelayed(1001, 3000L);
            }
        }
    }

    private void initViews() {
        advertImage = (ImageView) findViewById(R.id.mImgViewAdvertisement);
        nextText = (TextView) findViewById(R.id.mTextViewNext);
        nextText.setOnClickListener(this);
        
        // With no path no load starts; otherwise the relative path is appended to ApiClient's file
        // base URL.
        if (!TextUtils.isEmpty(advertisementUrl)) {
            imageLoader.displayImage(ApiClient.getFileBaseUrl() + advertisementUrl, advertImage, displayOptions);
        }
    }

    final void goToMain() {
        startActivity(new Intent(this, NBMainActivity.class));
        finish();
    }

    final void goToGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mTextViewNext:
            // Both pending messages are removed first, so the delayed message cannot open a second
            // screen after the tap.
            handler.removeMessages(1000);
            handler.removeMessages(1001);

            SharedPreferences sharedPrefs = getSharedPreferences("first_pref", 0);
            // Repeats the branching in initData; the two must agree, or skipping and waiting would
            // lead to different screens.
            if (new DeviceInfo(getApplicationContext()).getVersionCode() == 5) {
                if (sharedPrefs.getBoolean("isShowGuidePage", true)) {
                    goToGuide();
                } else {
                    goToMain();
                }
            } else {
                firstIn = sharedPrefs.getBoolean("isFirstIn", true);
                if (!firstIn) {
                    goToMain();
                } else {
                    goToGuide();
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_advertisement);
        initData();
        initViews();
    }
}
