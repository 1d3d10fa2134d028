/*
 * Collects a password and its confirmation, then sends them down one of three flows picked from
 * the launch extras. Registration runs when is_find_back is "no" or missing; otherwise a
 * trade-password change runs when deal_pwd is true, or else a password reset. Each flow returns
 * silently on any empty input, fills its request object and calls prepareParams. The three
 * requests are created up front in saveContacts, each with its own callback class built with this
 * activity. Account, captcha and user type come from the intent and cannot be edited here.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.FindPasswordRequest;
import velvalia.obfuscated.ModifyDealPasswordRequest;
import velvalia.obfuscated.RegisterRequest;

public class NBSetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageButton backButton;

    private EditText pwdEditText;
    private EditText ensurePwdEditText;
    private Button registerButton;

    private String account;
    private String captcha;
    /**
     * Compared against "no" to choose registration; any other non-empty value selects one of the
     * recovery flows.
     */
    private String findBackFlag = "no";
    /**
     * User type set on the registration request; it is 1 when the extra is absent.
     */
    private int type;
    private boolean dealPasswordMode = false;

    private RegisterRequest registerApi;
    private FindPasswordRequest resetPasswordApi;
    private ModifyDealPasswordRequest dealPasswordApi;

    /**
     * Only emptiness is checked here. The account, captcha and user type from the intent are set
     * on the request as they are, even if null.
     */
    private void register(String pwd, String ensurePwd) {
        if (TextUtils.isEmpty(pwd)) return;
        if (TextUtils.isEmpty(ensurePwd)) return;

        registerApi.setAccount(account);
        registerApi.setUserType(type);
        registerApi.setCode(captcha);
        registerApi.setPassword(pwd);
        registerApi.setRepeatPassword(ensurePwd);
        registerApi.prepareParams();
    }

    /**
     * Parameters shadow the fields of the same name, and onClick passes the fields. A missing
     * account or captcha extra therefore makes this return with no message. Unequal entries show
     * an error and leave the request untouched.
     */
    private void resetPassword(String account, String pwd, String captcha, String ensurePwd) {
        if (TextUtils.isEmpty(account)) return;
        if (TextUtils.isEmpty(pwd)) return;
        if (TextUtils.isEmpty(captcha)) return;
        if (TextUtils.isEmpty(ensurePwd)) return;

        if (!pwd.equals(ensurePwd)) {
            showError("\u627e\u56de\u5bc6\u7801", "\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4\uff01");
            return;
        }

        resetPasswordApi.setAccount(account);
        resetPasswordApi.setCode(captcha);
        resetPasswordApi.setPassword(pwd);
        resetPasswordApi.setRepeatPassword(ensurePwd);
        resetPasswordApi.prepareParams();
    }

    /**
     * Same checks as resetPassword, but the request takes its identity from getUserInfo; if that
     * returns null, nothing happens and no message is shown. The account is checked only for
     * emptiness and the confirmation only for equality, and neither is set on the request.
     */
    private void changeDealPassword(String account, String pwd, String captcha, String ensurePwd) {
        if (TextUtils.isEmpty(account)) return;
        if (TextUtils.isEmpty(pwd)) return;
        if (TextUtils.isEmpty(captcha)) return;
        if (TextUtils.isEmpty(ensurePwd)) return;

        if (!pwd.equals(ensurePwd)) {
            showError("\u627e\u56de\u5bc6\u7801", "\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4\uff01");
            return;
        }

        UserInfo info = getUserInfo();
        if (info != null) {
            dealPasswordApi.setUid(info.getUserId());
            dealPasswordApi.setToken(info.getPhone());
            dealPasswordApi.setPhone(info.getName());
            dealPasswordApi.setCode(captcha);
            dealPasswordApi.setNewPassword(pwd);
            dealPasswordApi.prepareParams();
        }
    }

    private void saveContacts() {
        Intent intent = getIntent();
        if (intent != null) {
            account = intent.getStringExtra("account");
            captcha = intent.getStringExtra("captcha");

            dealPasswordMode = intent.getBooleanExtra("deal_pwd", false);
            type = intent.getIntExtra("type", 1);

            // getStringExtra gives null when the extra is absent, overwriting the "no" default,
            // which the next check restores.
            findBackFlag = intent.getStringExtra("is_find_back");
        }
        if (TextUtils.isEmpty(findBackFlag)) findBackFlag = "no";

        registerApi = new RegisterRequest(new SetPasswordCallback(this), true);
        resetPasswordApi = new FindPasswordRequest(new RetrievePasswordCallback(this), true);
        dealPasswordApi = new ModifyDealPasswordRequest(new ResetTradePasswordCallback(this), true);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.account_set_pwd);
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        pwdEditText = (EditText) findViewById(R.id.mEditTextPwd);
        ensurePwdEditText = (EditText) findViewById(R.id.mEditTextEnsurePwd);
        registerButton = (Button) findViewById(R.id.mBtnRegister);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;
            case R.id.mBtnRegister:
                if ("no".equals(findBackFlag)) {
                    register(pwdEditText.getText().toString(), ensurePwdEditText.getText()
                            .toString());
                } else {
                    if (dealPasswordMode) {
                        changeDealPassword(account, pwdEditText.getText().toString(), captcha,
                                ensurePwdEditText.getText().toString());
                    } else
                        resetPassword(account, pwdEditText.getText().toString(), captcha,
                                ensurePwdEditText.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_set_password);

        saveContacts();
        initViews();
    }
}
