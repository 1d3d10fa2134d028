/*
 * Lets the user confirm a phone number with an SMS captcha before changing, setting or recovering
 * the payment password. The caller's "tag_from_where" extra picks the title. The get-captcha
 * button locks itself, starts a 60-second countdown and sends an SMS request built from the stored
 * user record. Next checks the account format, then compares a hash of account, typed code and
 * captcha image against the captcha's code before opening NBSetPasswordActivity. saveContacts must
 * run before initViews, because the title reads fromWhere, and requestCaptcha relies on the timer
 * and sender that saveContacts creates.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Captcha;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.CryptoUtils;
import velvalia.obfuscated.SendSmsRequest;

public class NBAccountUpdateDealPwdActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    
    private Button nextButton;
    private EditText accountEdit;
    private EditText captchaEdit;
    Button captchaButton;
    
    /**
     * Answer data for the requested captcha; Next refuses to submit while it is null, and it is
     * package-visible, so code outside these methods can fill it.
     */
    Captcha captcha;
    /**
     * Cancelled by resetCaptchaButton and onDestroy so it does not keep ticking against a released
     * screen.
     */
    private CountDownTimer captchaTimer;
    private SendSmsRequest smsSender;
    
    /**
     * Expected values are "set_pwd" and "forget_pwd"; null or anything else falls back to the
     * modify title.
     */
    private String fromWhere;
    
    /**
     * Returns true only for a non-empty account that CryptoUtils.isValidAccount accepts; a null
     * field fails without a toast, while the two other failures each show their own message first.
     */
    private boolean checkAccount(EditText accountEdit) {
        if (accountEdit == null) {
            return false;
        }
        String account = accountEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.account_note_empty);
            return false;
        }
        if (!CryptoUtils.isValidAccount(account)) {
            showToast(R.string.account_note_right_format);
            return false;
        }
        return true;
    }
    
    /**
     * Accepts the input only if CryptoUtils.encrypt of account + typed code + captcha image string
     * equals the captcha's stored code exactly. The order of concatenation matters: account "a",
     * input "b" and image "c" give the string "abc". Any null argument or empty field returns
     * false.
     */
    private boolean verifyCaptcha(EditText accountEdit, EditText captchaEdit, Captcha captcha) {
        if (accountEdit == null || captchaEdit == null || captcha == null) {
            return false;
        }
        String account = accountEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号");
            return false;
        }
        String inputCaptchaCode = captchaEdit.getText().toString();
        if (TextUtils.isEmpty(inputCaptchaCode)) {
            showToast("请输入验证码");
            return false;
        }
        String encryptedStr = account + inputCaptchaCode + captcha.getCaptchaImage();
        String captchaCode = CryptoUtils.encrypt(encryptedStr);
        if (captchaCode.equals(captcha.getCaptchaCode())) {
            return true;
        }
        return false;
    }
    
    /**
     * Checks stop at the first failure, so a malformed account never reaches the captcha
     * comparison; each failure adds a general toast after the specific one shown inside the check.
     */
    private void submitForm(EditText accountEdit, EditText captchaEdit, Captcha captcha) {
        if (!checkAccount(accountEdit)) {
            showToast(R.string.account_get_widget);
            return;
        }
        if (!verifyCaptcha(accountEdit, captchaEdit, captcha)) {
            showToast(R.string.account_verify_captcha_fail);
            return;
        }
        goToSetPassword();
    }
    
    private void requestCaptcha(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            showError(R.string.account_register, R.string.register_empty_account);
            return;
        }
        
        // The button is locked and the countdown started before the user check, so on the logout
        // path no request is prepared.
        captchaButton.setEnabled(false);
        captchaButton.setTextColor(getResources().getColor(R.color.personal_info_item_color));
        captchaTimer.start();
        
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            logout2();
            return;
        } else {
            // The request is filled from the stored user record rather than from phoneNum, and
            // prepareParams is called only after every field is set.
            smsSender.setUid(userInfo.getUserId());
            smsSender.setToken(userInfo.getPhone());
            smsSender.setPhone(userInfo.getName());
            
            smsSender.prepareParams();
        }
    }
    
    /**
     * Builds a 60000 ms countdown ticking every 1000 ms (60 ticks) and the SMS request whose
     * results go to DealPwdCaptchaCallback.
     */
    private void saveContacts() {
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("tag_from_where");
        
        captchaTimer = new DealPwdCountdown(this, 60000L, 1000L);
        smsSender = new SendSmsRequest(new DealPwdCaptchaCallback(this), true);
    }
    
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        if (TextUtils.isEmpty(fromWhere)) {
            titleView.setText("修改支付密码");
        } else if ("set_pwd".equals(fromWhere)) {
            titleView.setText("设置支付密码");
        } else if ("forget_pwd".equals(fromWhere)) {
            titleView.setText("找回支付密码");
        } else {
            titleView.setText("修改支付密码");
        }
        
        nextButton = (Button) findViewById(R.id.mBtnNext);
        nextButton.setOnClickListener(this);
        
        accountEdit = (EditText) findViewById(R.id.mEditTextAccount);
        captchaEdit = (EditText) findViewById(R.id.mEditTextCaptcha);
        captchaButton = (Button) findViewById(R.id.mBtnGetCaptcha);
        captchaButton.setOnClickListener(this);
    }
    
    /**
     * Passes the account and typed code on with "is_find_back" = "yes" and "deal_pwd" = true, and
     * waits under request code 1050 so onActivityResult can close this screen afterwards.
     */
    private void goToSetPassword() {
        Intent intent = new Intent(this, NBSetPasswordActivity.class);
        intent.putExtra("account", accountEdit.getText().toString());
        intent.putExtra("captcha", captchaEdit.getText().toString());
        intent.putExtra("is_find_back", "yes");
        intent.putExtra("deal_pwd", true); // 标志此页面是修改交易密码
        startActivityForResult(intent, 1050);
    }
    
    /**
     * 重置获取验证码按钮
     * */
    final void resetCaptchaButton() {
        // Cancelling first means no further tick can relabel the button after its enabled state,
        // base colour and original label are restored.
        captchaTimer.cancel();
        captchaButton.setEnabled(true);
        captchaButton.setTextColor(getResources().getColor(R.color.nbBaseColor));
        captchaButton.setText(getResources().getString(R.string.register_get_captcha));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 1050:
            // Only a successful result closes this screen; any other result leaves the user here
            // with the fields still filled.
            if (resultCode == RESULT_OK) {
                finish();
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mImgBtnBack:
            finish();
            break;
        case R.id.mBtnNext:
            // With no captcha answer there is nothing to compare the input against, so submission
            // stops here.
            if (captcha == null) {
                showToast("获取验证码失败！请Debug");
                return;
            }
            submitForm(accountEdit, captchaEdit, captcha);
            break;
        case R.id.mBtnGetCaptcha:
            String phoneNum = accountEdit.getText().toString();
            // An empty number shows an error dialog here; requestCaptcha repeats the check with a
            // different message.
            if (TextUtils.isEmpty(phoneNum)) {
                showError("获取验证码", "请先输入手机号");
            } else {
                requestCaptcha(phoneNum);
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_forget_pwd);
        
        saveContacts();
        initViews();
    }
    
    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that never reached saveContacts.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        super.onDestroy();
    }
}
