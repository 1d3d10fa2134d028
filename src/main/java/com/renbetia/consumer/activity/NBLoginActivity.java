/*
 * Shows a login form and sends the account and password to the server. onCreate first builds the
 * two request objects in saveContacts, then binds the views in initViews, so every click handler
 * can rely on both requests existing. A login tap validates the account, then the password, before
 * anything is sent. The reply is handled by the LoginCallback passed at construction. The
 * device-info request is only filled in by saveUserInfo.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.DeviceInfo;
import velvalia.obfuscated.CryptoUtils;
import velvalia.obfuscated.SaveDeviceInfoRequest;
import velvalia.obfuscated.UserLoginRequest;

public class NBLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in saveContacts with the flag true and reused for every attempt; each login call
     * overwrites its account and password before send.
     */
    private UserLoginRequest loginPresenter;
    private SaveDeviceInfoRequest userPresenter;

    // top bar
    private RelativeLayout topBarLayout;
    private TextView titleText;
    private ImageButton backButton;
    private TextView ensureText;
    // content
    EditText accountEdit;
    EditText pwdEdit;
    ImageButton clearAccountButton;
    ImageButton clearPwdButton;
    private TextView forgetPwdText;
    private Button loginButton;
    private TextView goRegisterText;

    /**
     * Does nothing when userInfo is null. Otherwise it fills userPresenter with the user id, the
     * stored longitude and latitude turned into strings by String.valueOf, the IP from DeviceInfo
     * and the device token, then calls prepareParams. It needs saveContacts to have created
     * userPresenter first.
     */
    void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            userPresenter.setUserId(userInfo.getUserId());

            AppPrefs appPrefs = AppPrefs.getInstance(getApplication());
            userPresenter.setLongitude(String.valueOf(appPrefs.getGeo().longitude));
            userPresenter.setLatitude(String.valueOf(appPrefs.getGeo().latitude));   // TODO may cause null pointer exception
            userPresenter.setLoginIp(new DeviceInfo(this).getIpAddress(true));
            String device_token = com.umeng.message.ab.g(getApplicationContext());
            userPresenter.setDeviceToken(device_token);

            userPresenter.prepareParams();
        }
    }

    /**
     * A null field returns false with no toast. Text that is empty, or that
     * CryptoUtils.isValidAccount rejects, returns false and shows a toast naming the problem. Only
     * text that passes both checks returns true.
     */
    private boolean checkAccount(EditText accountEdit) {
        boolean pass = false;

        if (accountEdit != null) {
            String input = accountEdit.getText().toString();
            if (TextUtils.isEmpty(input)) {
                showToast(R.string.account_note_empty);
            } else if (!CryptoUtils.isValidAccount(input)) {
                showToast(R.string.account_note_right_format);
            } else {
                pass = true;
            }
        }

        return pass;
    }

    /**
     * Any non-empty text of six or more characters passes: "abc12" (length 5) shows the size toast
     * and fails, while "abc123" passes. An empty field also returns false but shows no toast.
     */
    private boolean checkPassword(EditText pwdEdit) {
        boolean pass = false;

        if (pwdEdit != null) {
            String input = pwdEdit.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                if (input.length() < 6) {
                    showToast(R.string.account_note_pwd_size_limit);
                } else {
                    pass = true;
                }
            }
        }

        return pass;
    }

    /**
     * Must run before initViews wires the buttons, since login reads loginPresenter as soon as the
     * login button is tapped.
     */
    private void saveContacts() {
        loginPresenter = new UserLoginRequest(new LoginCallback(this), true);

        // save device info
        userPresenter = new SaveDeviceInfoRequest(new LoginExtraCallback(this));
    }

    private void initViews() {
        topBarLayout = (RelativeLayout) findViewById(R.id.mRLayoutTopBar);
        topBarLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        titleText = (TextView) findViewById(R.id.mTextViewTitle);
        titleText.setText(R.string.account_login);
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        ensureText = (TextView) findViewById(R.id.mTextViewEnsure);
        ensureText.setOnClickListener(this);

        accountEdit = (EditText) findViewById(R.id.mEditTextAccount);
        accountEdit.addTextChangedListener(new LoginAccountTextWatcher(this));
        pwdEdit = (EditText) findViewById(R.id.mEditTextPwd);
        pwdEdit.addTextChangedListener(new LoginPasswordTextWatcher(this));
        clearAccountButton = (ImageButton) findViewById(R.id.mImgBtnClearAccount);
        clearAccountButton.setOnClickListener(this);
        clearPwdButton = (ImageButton) findViewById(R.id.mImgBtnClearPwd);
        clearPwdButton.setOnClickListener(this);
        forgetPwdText = (TextView) findViewById(R.id.mTextViewForgetPwd);
        forgetPwdText.setOnClickListener(this);
        goRegisterText = (TextView) findViewById(R.id.mTextViewGoRegister);
        goRegisterText.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.mBtnLogin);
        loginButton.setOnClickListener(this);
    }

    private void openForgetPwd() {
        Intent intent = new Intent(this, NBForgetPwdActivity.class);
        startActivity(intent);
    }

    private void openIdentitySelector() {
        Intent intent = new Intent(this, NBSelectorIdentityActivity.class);
        startActivity(intent);
    }

    private void login(EditText accountEdit, EditText pwdEdit) {
        // The && short-circuits, so when the account fails the password is not checked and only
        // the account toast appears.
        if (checkAccount(accountEdit) && checkPassword(pwdEdit)) {
            loginPresenter.setAccount(accountEdit.getText().toString());
            loginPresenter.setPassword(this.pwdEdit.getText().toString());
            loginPresenter.send();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;

            case R.id.mImgBtnClearAccount:
                // setText also fires the text watchers added in initViews, so they see the field
                // become empty.
                accountEdit.setText("");
                break;

            case R.id.mImgBtnClearPwd:
                pwdEdit.setText("");
                break;

            case R.id.mBtnLogin:
                login(accountEdit, pwdEdit);
                break;

            case R.id.mTextViewGoRegister:
                openIdentitySelector();
                break;

            case R.id.mTextViewForgetPwd:
                openForgetPwd();
                break;

            default:
                // do nothing here
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because each findViewById there looks up views
        // in this layout.
        setContentView(R.layout.nb_activity_login);

        saveContacts();

        initViews();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }
}
