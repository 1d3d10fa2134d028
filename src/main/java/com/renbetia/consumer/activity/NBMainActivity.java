/*
 * Hosts the four main tabs as fragments in one container, and sends device data for the signed-in
 * user when created. onCreate sets the server type first. It then adds or reuses the fragments,
 * builds the requests and fills the device-info request, and last runs checkUpdate. Only the home
 * tab starts visible; switching is left to the tab bar listener. A back key press asks for a
 * second press within two seconds before the activity finishes.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.fragment.IMFragment;
import com.renbetia.consumer.fragment.NBHomeFragment;
import com.renbetia.consumer.fragment.NBMachineTranslationFragment;
import com.renbetia.consumer.fragment.NBMerchantFragment;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.ApiClient;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.DeviceInfo;
import velvalia.obfuscated.SaveDeviceInfoRequest;
import velvalia.obfuscated.ServerEnvironment;
import velvalia.obfuscated.UpdatePersonalInfoRequest;

public class NBMainActivity extends BaseActivity {
    // presenter
    private UpdatePersonalInfoRequest mainPresenter;
    private SaveDeviceInfoRequest userPresenter;

    FragmentManager fragmentManager;
    Fragment homeFragment;
    Fragment merchantFragment;
    Fragment imFragment;
    Fragment neighborhoodFragment;

    private RadioGroup tabBar;

    /**
     * Starting at 0 means the first back press always lands in the toast branch, since the current
     * time is far more than 2000 ms past 0.
     */
    private long lastBackPressTime = 0;

    /**
     * Skipped entirely for a null user. It fills userPresenter with the user id, stored
     * coordinates, IP and device token, logs the token, then calls prepareParams. userPresenter
     * must already exist.
     */
    private void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            userPresenter.setUserId(userInfo.getUserId());

            AppPrefs appPrefs = AppPrefs.getInstance(getApplication());
            userPresenter.setLongitude(String.valueOf(appPrefs.getGeo().longitude));
            userPresenter.setLatitude(String.valueOf(appPrefs.getGeo().latitude));   // TODO may cause null pointer exception
            userPresenter.setLoginIp(new DeviceInfo(this).getIpAddress(true));
            String device_token = com.umeng.message.ab.g(getApplicationContext());
            Log.i(NBMainActivity.class.getSimpleName(), "device_token : " + device_token);
            userPresenter.setDeviceToken(device_token);

            userPresenter.prepareParams();
        }
    }

    /**
     * Creates both requests, then feeds the result of getUserInfo into saveUserInfo. The order
     * matters because saveUserInfo writes into userPresenter.
     */
    private void saveContacts() {
        // update personal information
        mainPresenter = new UpdatePersonalInfoRequest(new MainEmptyCallback(this), true);

        // save device info
        String device_token = com.umeng.message.ab.g(getApplicationContext());
        Log.i(NBMainActivity.class.getSimpleName(), "device_token : " + device_token);
        userPresenter = new SaveDeviceInfoRequest(new MainDataCallback(this));
        saveUserInfo(getUserInfo());
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Looks each fragment up by its tab-name tag before creating it. After the activity is
        // recreated the manager already holds the old fragments, and adding new ones would stack
        // duplicates in the container.
        homeFragment = fragmentManager.findFragmentByTag(getResources().getString(R.string.tab_home));
        if (homeFragment == null) {
            homeFragment = new NBHomeFragment();
            transaction.add(R.id.container, homeFragment, getResources().getString(R.string.tab_home));
        }

        merchantFragment = fragmentManager.findFragmentByTag(getResources().getString(R.string.tab_artificial_translate));
        if (merchantFragment == null) {
            merchantFragment = new NBMerchantFragment();
            transaction.add(R.id.container, merchantFragment, getResources().getString(R.string.tab_artificial_translate));
        }

        imFragment = fragmentManager.findFragmentByTag(getResources().getString(R.string.tab_im));
        if (imFragment == null) {
            imFragment = new IMFragment();
            transaction.add(R.id.container, imFragment, getResources().getString(R.string.tab_im));
        }

        neighborhoodFragment = fragmentManager.findFragmentByTag(getResources().getString(R.string.tab_neighborhood));
        if (neighborhoodFragment == null) {
            neighborhoodFragment = new NBMachineTranslationFragment();
            transaction.add(R.id.container, neighborhoodFragment, getResources().getString(R.string.tab_neighborhood));
        }

        // All four fragments end up added to the same container, so exactly one is shown and the
        // other three are hidden.
        transaction.show(homeFragment);
        transaction.hide(merchantFragment);
        transaction.hide(imFragment);
        transaction.hide(neighborhoodFragment);

        // Unlike commit, this does not throw if the activity state has already been saved.
        transaction.commitAllowingStateLoss();

        tabBar = (RadioGroup) findViewById(R.id.mRadioGroupTabBar);
        tabBar.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    private void initData() {

    }

    private void checkUpdate() {
        // Umeng更新
        com.umeng.update.c.a();
        com.umeng.update.c.b("1000001");
        com.umeng.update.c.a(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go on only to the merchant and IM fragments. Both are set in initFragments,
        // which therefore has to run before any result can arrive.
        merchantFragment.onActivityResult(requestCode, resultCode, data);
        imFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView and before saveContacts builds any request.
        ApiClient.setServerType(ServerEnvironment.REAL_SERVER);

        setContentView(R.layout.nb_activity_main);

        initFragments();

        saveContacts();

        initData();

        // 检查版本更新
        checkUpdate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms with lastBackPressTime 0 gives 10000 > 2000, so the
            // toast shows and 10000 is stored. A second press at 11500 gives 1500, so the activity
            // finishes.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(R.string.finish_hint);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }

            // The back key counts as handled in both branches, so super never gets it; other keys
            // go to super.
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
