/*
 * Settings screen offering cache clearing, feedback, an update check, a dial-out row, about-us and
 * sign-out. onCreate builds the logout request before binding the views. The sign-out button then
 * sends it, clears the stored login data, logs out of ChatHelper and opens NBMainActivity. The
 * cache size and app version labels are filled in when the views are bound.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.ChatHelper;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.CacheUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import velvalia.obfuscated.UserLogoutRequest;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private UserLogoutRequest exitRequest;

    private TextView backButton;
    private TextView clearCacheView;
    private TextView opinionView;
    private TextView updateView;
    private TextView shoppingFlowView;
    private TextView aboutUsView;
    private Button exitButton;

    private void initExitRequest() {
        // Built once in onCreate so requestLogout can reuse it; its replies go to SettingCallback.
        exitRequest = new UserLogoutRequest(new SettingCallback(this), true);
    }

    private void initViews() {
        backButton = (TextView) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);

        exitButton = (Button) findViewById(R.id.mBtnExit);
        exitButton.setOnClickListener(this);

        clearCacheView = (TextView) findViewById(R.id.mTextViewClearCache);
        clearCacheView.setOnClickListener(this);
        // The cache size is appended in full-width brackets after a tab. If computing it throws,
        // the trace is printed and the label keeps its layout text.
        try {
            clearCacheView.setText(getResources().getString(R.string.setting_clear_cache) + "\t（"
                    + CacheUtils.getTotalCacheSize(getApplicationContext()) + "）");
        } catch (Resources.NotFoundException e) {
        	e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        opinionView = (TextView) findViewById(R.id.mTextViewOpinion);
        opinionView.setOnClickListener(this);

        updateView = (TextView) findViewById(R.id.mTextViewUpdate);
        // engine is inherited from the base class; when it is null, the update row keeps its
        // layout text instead of showing the version.
        if (null != engine) {
            updateView.setText(getResources().getString(R.string.setting_check_update)
                    + "\t（v" + engine.getVersionName() + "）");
        }
        updateView.setOnClickListener(this);

        shoppingFlowView = (TextView) findViewById(R.id.mTextViewShoppingFlow);
        shoppingFlowView.setOnClickListener(this);

        aboutUsView = (TextView) findViewById(R.id.mTextViewAboutUs);
        aboutUsView.setOnClickListener(this);
    }
    
    /**
     * Sends the logout only for a stored user, identified by account name; with no stored user
     * nothing is sent.
     */
    private void requestLogout() {
        UserInfo userInfo = AppPrefs.getInstance(this).getUserInfo();
        if (null != userInfo) {
            exitRequest.setAccount(userInfo.getName());
            exitRequest.prepareParams();
        }
    }

    private void checkUpdate() {
        com.umeng.update.c.a();
        com.umeng.update.c.b("1000001");
        com.umeng.update.c.a(this);

        com.umeng.update.c.a(new SettingUpdateListener(this));
    }
    
    /**
     * Logs out of ChatHelper with a SettingLogoutCallback tied to this activity; the sign-out
     * button calls this.
     */
    public void saveContacts() {
        ChatHelper.getInstance().logout(true, new SettingLogoutCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mImgBtnTopBarBack://返回
            finish();
            break;
        case R.id.mTextViewClearCache://清除缓存
            // Clears the app cache, drops the size from the label, then empties ImageLoader's
            // memory and disk caches before showing the confirmation.
            CacheUtils.clearCache(getApplicationContext());
            clearCacheView.setText(getResources().getString(R.string.setting_clear_cache));
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            showError(R.string.setting, R.string.setting_clear_cache_success);
            break;
        case R.id.mTextViewOpinion://意见
            Intent intent = new Intent(this, SettingFeedbackActivity.class);
            startActivity(intent);
            break;
        case R.id.mTextViewUpdate://检查更新
            checkUpdate();
            break;
        case R.id.mTextViewShoppingFlow:
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user still places the call.
            Intent telIntent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + Uri.encode("4000000000"));
            telIntent.setData(data);
            telIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(telIntent);
            break;
        case R.id.mTextViewAboutUs://关于我们
            Intent aboutUsIntent = new Intent(this, PersonalHelpCenterActivity.class);
            // The page address is the help centre's aboutUsUrl with a version parameter taken from
            // engine.
            String aboutUsUrl = PersonalHelpCenterActivity.aboutUsUrl + "&version="
                    + engine.getVersionName();
            aboutUsIntent.putExtra("webview_url", aboutUsUrl);
            startActivity(aboutUsIntent);
            break;
        case R.id.mBtnExit://退出
            // requestLogout runs before clearLoginInfo so it can still read the stored account
            // name; the chat logout and the main screen follow.
            requestLogout();
            AppPrefs.getInstance(this).clearLoginInfo();
            saveContacts();
            startActivity(new Intent(this,NBMainActivity.class));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The logout request has to exist before any view can trigger requestLogout.
        initExitRequest();

        initViews();
    }

}
