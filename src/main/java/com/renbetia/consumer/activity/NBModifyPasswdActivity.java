package com.renbetia.consumer.activity;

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

import velvalia.obfuscated.ChangePasswordRequest2;

/**
 * 修改登录密码: old, new and confirmed password.
 */
public class NBModifyPasswdActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    EditText oldPwdEditText;
    EditText pwdEditText;
    EditText ensurePwdEditText;
    private Button modifyButton;

    private ChangePasswordRequest2 passwdRequest;

    /**
     * New passwords under 6 characters or a confirmation that differs stop with a toast. Without a
     * stored user the login screen opens instead.
     */
    static void changePassword(NBModifyPasswdActivity activity, String oldPwd, String newPwd, String ensurePwd) {
        if (TextUtils.isEmpty(oldPwd) || newPwd.length() < 6) {
            activity.showToast(R.string.personal_info_pwd_min_not);
            return;
        }
        if (!newPwd.equals(ensurePwd)) {
            activity.showToast(R.string.personal_info_confirm_pwd_error);
            return;
        }
        UserInfo userInfo = activity.getUserInfo();
        if (userInfo == null) {
            activity.logout2();
            return;
        }
        activity.passwdRequest.setMemberId(String.valueOf(userInfo.getUserId()));
        activity.passwdRequest.setAppKey(userInfo.getRealName());
        activity.passwdRequest.setOldPassword(oldPwd);
        activity.passwdRequest.setPassword(newPwd);
        activity.passwdRequest.setConfirmPassword(ensurePwd);
        activity.passwdRequest.setType("0");
        activity.passwdRequest.prepareParams();
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.personal_info_modify_pwd);
        oldPwdEditText = (EditText) findViewById(R.id.mEditTextOldPassword);
        pwdEditText = (EditText) findViewById(R.id.mEditTextNewPassword);
        ensurePwdEditText = (EditText) findViewById(R.id.mEditTextEnsureNewPassword);
        modifyButton = (Button) findViewById(R.id.mBtnUpdatePassword);
        modifyButton.setOnClickListener(new ModifyPasswdClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_modify_passwd);
        passwdRequest = new ChangePasswordRequest2(new ModifyPasswdCallback(this));
        initViews();
    }
}
