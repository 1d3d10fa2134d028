/*
 * Splash screen that waits 3000 ms and then moves to either the guide page or the main page, and
 * records the connection type in public static fields. The choice is posted as a delayed message
 * code to StartPageHandler. openMainPage and openGuidePage each start their screen and finish this
 * one, so back does not return to the splash.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.renbetia.consumeriw.R;

import velvalia.obfuscated.DeviceInfo;

public class StartPageActivity extends Activity {

    public static String networkType = "";
    public static String networkError = "";

    boolean isFirstIn = false;

    private final Handler handler = new StartPageHandler(this);

    /**
     * 检查应用是否是第一次运行
     */
    private void checkLaunchPage() {
        // Both flags default to true, so a fresh install sees the guide. Version code 5 reads
        // isShowGuidePage, while every other version reads isFirstIn.
        SharedPreferences firstPref = getSharedPreferences("first_pref", MODE_PRIVATE);
        // 得到程序版本信息
        DeviceInfo deviceInfo = new DeviceInfo(getApplicationContext());
        // 1000: open the main page, 1001: open the guide page
        if (deviceInfo.getVersionCode() == 5) {
            boolean isShowGuidePage = firstPref.getBoolean("isShowGuidePage", true);
            if (isShowGuidePage) {
                handler.sendEmptyMessageDelayed(1001, 3000);
            } else {
                handler.sendEmptyMessageDelayed(1000, 3000);
            }

        } else {
            isFirstIn = firstPref.getBoolean("isFirstIn", true);
            if (!isFirstIn) {
                handler.sendEmptyMessageDelayed(1000, 3000);
            } else {
                handler.sendEmptyMessageDelayed(1001, 3000);
            }
        }
    }

    /**
     * 打开应用首页
     */
    final void openMainPage() {
        Intent mainIntent = new Intent(StartPageActivity.this, com.renbetia.consumer.activity.NBMainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * 打开功能预览页
     */
    final void openGuidePage() {
        Intent guideIntent = new Intent(StartPageActivity.this, GuideActivity.class);
        startActivity(guideIntent);
        finish();
    }

    /**
     * Wi-Fi sets networkType to "Wifi" and any mobile connection sets it to "3G". Other connected
     * types change nothing, and no connection sets only networkError. Neither static field is ever
     * cleared, so an earlier "没网" stays set after a later connected check.
     */
    void checkNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext()
                .getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
         
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            Log.i("Tag", "无线网");
            networkType = "Wifi";
        } else if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            networkType = "3G";
            Log.i("Tag", "手机网");
        } else if (info == null) {
            networkError = "没网";
            Log.i("Tag", "没网");
        }
      }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which the platform enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_start_page);

        // Routing is only scheduled here, so the network check below runs well before the page
        // changes.
        checkLaunchPage();

        checkNetworkType();
       
    }
}
