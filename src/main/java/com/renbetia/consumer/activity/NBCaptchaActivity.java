/*
 * Registration step that collects an account, an optional avatar and a merchant type, checks an
 * SMS captcha, then opens NBSetPasswordActivity. Get-captcha sends the typed account through
 * SendCodeRequest with CaptchaCallback. The avatar button opens PhotoPickerActivity under request
 * 1277, and the first path it returns goes to UploadImageRequest. Next checks the account format
 * and compares an MD5 of account, typed code and captcha image with the captcha's code, then
 * passes account, code and accountType on.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.util.ArrayList;

import obtevo.nblibrary.model.Captcha;
import com.bradazo.PhotoPickerActivity;

import velvalia.obfuscated.SendCodeRequest;
import velvalia.obfuscated.SignUtils;
import velvalia.obfuscated.UploadImageRequest;
import velvalia.obfuscated.CryptoUtils;

public class NBCaptchaActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private ImageButton backButton;
    
    private ImageButton avatarButton;
    private RadioGroup merchantTypeGroup;
    /**
     * Starts at 2 and is sent as the "type" extra; it is package-visible, so the radio group's
     * listener can change it.
     */
    int accountType = 2;
    
    private EditText accountEdit;
    
    private EditText captchaEdit;
    private Button captchaButton;
    
    private Button nextButton;
    
    /**
     * Null until filled from outside these methods; Next refuses to submit while it is null.
     */
    Captcha captcha;
    private SendCodeRequest captchaSender;
    private UploadImageRequest avatarUploader;
    
    /**
     * Only the file reaches the uploader; a null file sends nothing.
     */
    private void uploadAvatar(String key, File file) {
        if (file != null) {
            avatarUploader.setFile(file);
            avatarUploader.prepareParams();
        }
    }

    /**
     * Returns true only for a non-empty account that CryptoUtils.isValidAccount accepts; a null
     * field fails without a toast.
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
     * Hashes account + typed code + captcha image string with SignUtils.md5 in that order and
     * needs exact string equality with the captcha's code; any null argument or empty field
     * returns false.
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
        String captchaCode = SignUtils.md5(encryptedStr);
        if (captchaCode.equals(captcha.getCaptchaCode())) {
            return true;
        }
        return false;
    }
    
    /**
     * Stops at the first failing check, adding a general toast after the specific one.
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
    
    /**
     * No empty check here; the click handler skips the call when the account is empty.
     */
    private void requestCaptcha(String account) {
        captchaSender.setIdentifier(account);
        captchaSender.prepareParams();
    }
    
    private void saveContacts() {
        captchaSender = new SendCodeRequest(true, new CaptchaCallback(this), true);
        avatarUploader = new UploadImageRequest(new CaptchaEmptyListener(this));
    }
    
    private void initViews() {
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.account_note_captcha);
        
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        
        avatarButton = (ImageButton) findViewById(R.id.mImgBtnAvatar);
        avatarButton.setOnClickListener(this);
        
        merchantTypeGroup = (RadioGroup) findViewById(R.id.mRadioGroupMerchantType);
        merchantTypeGroup.setOnCheckedChangeListener(new CaptchaRoleCheckedListener(this));
        
        accountEdit = (EditText) findViewById(R.id.mEditTextAccount);
        captchaEdit = (EditText) findViewById(R.id.mEditTextCaptcha);
        
        captchaButton = (Button) findViewById(R.id.mBtnGetCaptcha);
        captchaButton.setOnClickListener(this);
        
        nextButton = (Button) findViewById(R.id.mBtnNext);
        nextButton.setOnClickListener(this);
    }
    
    /**
     * Started without a result request, so this screen stays on the back stack behind the password
     * screen.
     */
    private void goToSetPassword() {
        Intent intent = new Intent(this, NBSetPasswordActivity.class);
        intent.putExtra("account", accountEdit.getText().toString());
        intent.putExtra("captcha", captchaEdit.getText().toString());
        intent.putExtra("type", accountType);
        startActivity(intent);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 1277:
            if (resultCode == RESULT_OK) {
                // Only the first returned path is used; a missing or empty list uploads nothing.
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra("picker_result");
                if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                    String selectedPhoto = selectedPhotos.get(0);
                    File file = new File(selectedPhoto);
                    uploadAvatar(file.getName(), file);
                }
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
        case R.id.mImgBtnAvatar:
            // Opens the picker with the camera option and select mode 0; the request code 1277
            // must match the case in onActivityResult.
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("select_mode", 0);
            startActivityForResult(intent, 1277);
            break;
        case R.id.mBtnNext:
            if (captcha == null) {
                showToast("获取验证码失败！请Debug");
                return;
            }
            submitForm(accountEdit, captchaEdit, captcha);
            break;
        case R.id.mBtnGetCaptcha:
            String account = accountEdit.getText().toString();
            // An empty account is ignored without any message.
            if (!TextUtils.isEmpty(account)) {
                requestCaptcha(account);
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_captcha);
        
        saveContacts();
        initViews();
    }
}
