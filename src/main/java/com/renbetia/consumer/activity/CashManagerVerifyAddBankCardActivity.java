/*
 * Collects a bank card number, the phone number reserved with the bank and an SMS captcha, then
 * sends them as a card-binding request. onCreate runs saveContacts before initViews, so the user
 * info, the countdown timer and both requests exist before any click can reach them. Tapping the
 * captcha button checks the phone against the stored account and then calls requestCaptcha, which
 * locks the button, starts the countdown and prepares SendSmsCaptchaRequest; resetCaptchaButton
 * unlocks the button again. Tapping next needs a non-null captcha field and then goes on to
 * submitBindCard, which prepares AddCardSecondRequest. Each request is built with a callback bound
 * to this activity.
 */
package com.renbetia.consumer.activity;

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

import velvalia.obfuscated.AddCardSecondRequest;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.SendSmsCaptchaRequest;

/**
 * Verifies a bank card before it is added.
 */
public class CashManagerVerifyAddBankCardActivity extends BaseActivity implements
    View.OnClickListener {
  /** Count down timer of the get captcha button. */
  private CountDownTimer countDownTimer;

  /** Bank card number input. */
  EditText bankCardNoEdit;
  /** Input of the phone number reserved with the bank. */
  EditText phoneEdit;
  /** Captcha input. */
  EditText captchaEdit;
  Button getCaptchaButton;
  private ImageButton clearCaptchaButton;
  private Button nextButton;

  private Button backButton;
  private TextView titleView;

  /** Captcha request. */
  private SendSmsCaptchaRequest captchaRequest;
  /**
   * Package-visible; both the next button and submitBindCard stop with a toast while it is null,
   * so a card can be submitted only once it has been set.
   */
  Captcha captcha;
  /** Bank card verification request. */
  private AddCardSecondRequest bankCardRequest;

  /**
   * Read from AppPrefs in saveContacts; when it is null the captcha button skips the account check
   * and neither request is prepared.
   */
  private UserInfo userInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_cash_manager_verify_add_bank_card);

    saveContacts();
    initViews();
  }

  @Override
  protected void onDestroy() {
    // The null check covers a destroy before saveContacts has run; cancelling stops further ticks
    // once the screen is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Submit the bank card information to binding bank cards.
   *
   * @param bankCardNoEdit Binding bank card inputs.
   * @param captchaEdit Captcha input.
   * @param captcha Captcha.
   */
  private void submitBindCard(EditText bankCardNoEdit, EditText captchaEdit, Captcha captcha) {
    // Checks run in a fixed order and stop at the first failure with a toast: captcha obtained,
    // then card number entered, then code entered. Null EditTexts end the method without any
    // message.
    if (captcha == null) {
      showToast("请先获取验证码");
    } else {
      if (bankCardNoEdit != null && captchaEdit != null) {
        String bankCardNo = bankCardNoEdit.getText().toString();
        if (TextUtils.isEmpty(bankCardNo)) {
          showToast("请先输入银行卡号");
        } else {
          String code = captchaEdit.getText().toString();
          if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
          } else {
            if (userInfo != null) {
              // Uid, token and phone are first filled from the stored user info, and the typed
              // card number, code and phone follow.
              bankCardRequest.setUid(userInfo.getUserId());
              bankCardRequest.setToken(userInfo.getPhone());
              bankCardRequest.setPhone(userInfo.getName());

              bankCardRequest.setCardNum(bankCardNo);
              bankCardRequest.setCode(code);
              // Set after the phone taken from userInfo.getName(), so the request carries the
              // number typed into phoneEdit instead.
              bankCardRequest.setPhone(phoneEdit.getText().toString());

              // prepareParams is the only call that hands the filled request on; nothing is
              // prepared when userInfo is null.
              bankCardRequest.prepareParams();
            }
          }
        }
      }
    }
  }

  /**
   * Request for the captcha.
   *
   * @param phone The phone.
   */
  private void requestCaptcha(String phone) {
    if (TextUtils.isEmpty(phone)) {
      showError(R.string.account_register, R.string.register_empty_account);
    } else {
      // The button is disabled and greyed before the request, so it cannot be tapped again during
      // the countdown; the countdown also starts when userInfo is null and no request is prepared.
      getCaptchaButton.setEnabled(false);
      getCaptchaButton.setTextColor(getResources()
          .getColor(R.color.personal_info_item_color));

      countDownTimer.start();

      if (userInfo != null) {
        captchaRequest.setUid(userInfo.getUserId());
        captchaRequest.setToken(userInfo.getPhone());
        captchaRequest.setPhone(userInfo.getName());

        captchaRequest.setMobile(phone);

        captchaRequest.prepareParams();
      }
    }
  }

  /**
   * Initializes the required attributes.
   */
  private void saveContacts() {
    userInfo = AppPrefs.getInstance(this).getUserInfo();

    // Created once here; requestCaptcha starts it, and onDestroy and resetCaptchaButton cancel it.
    countDownTimer = new VerifyBankCardCountdown(this, 60000L, 1000L);

    // Responses reach this activity only through the callback objects given to each request here.
    captchaRequest = new SendSmsCaptchaRequest(new VerifyBankCardCaptchaCallback(CashManagerVerifyAddBankCardActivity.this));
    bankCardRequest = new AddCardSecondRequest(new BankListCallback(CashManagerVerifyAddBankCardActivity.this));
  }

  /**
   * Initializes views.
   */
  private void initViews() {
    backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
    backButton.setOnClickListener(this);
    titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
    titleView.setText(R.string.cash_manage_card);

    bankCardNoEdit = (EditText) findViewById(R.id.mEditTextBankCardNo);
    phoneEdit = (EditText) findViewById(R.id.mEditTextPhone);
    clearCaptchaButton = (ImageButton) findViewById(R.id.mImgBtnClearCaptcha);
    clearCaptchaButton.setOnClickListener(this);
    captchaEdit = (EditText) findViewById(R.id.mEditTextCaptcha);

    getCaptchaButton = (Button) findViewById(R.id.mBtnGetCaptcha);
    getCaptchaButton.setOnClickListener(this);

    nextButton = (Button) findViewById(R.id.mBtnNext);
    nextButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.mImgBtnTopBarBack:
        finish();
        break;
      case R.id.mImgBtnClearCaptcha:
        captchaEdit.setText("");
        clearCaptchaButton.setVisibility(View.GONE);
        break;
      case R.id.mBtnGetCaptcha: {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
          showError("获取验证码", "请先输入手机号");
        } else {
          if (userInfo != null) {
            // With a stored account, the typed phone must equal userInfo.getName() exactly; for
            // example, account A with phone B typed shows an error and sends nothing.
            if (userInfo.getName().equals(phone)) {
              requestCaptcha(phone);
            } else {
              showError("获取验证码", "请输入属于该帐号的手机号");
            }
          } else {
            requestCaptcha(phone);
          }
        }
        break;
      }
      case R.id.mBtnNext: {
        // Unlike the captcha button, this branch checks only that a phone was typed; the match
        // against the account is not repeated.
        if (captcha == null) {
          showToast("获取验证码失败！请Debug");
        } else {
          String phone = phoneEdit.getText().toString();
          if (TextUtils.isEmpty(phone)) {
            showToast("请先输入手机号");
          } else {
            submitBindCard(bankCardNoEdit, captchaEdit, captcha);
          }
        }
        break;
      }
    }
  }

  /**
   * Reverses requestCaptcha's locking: it stops the countdown and restores the button's enabled
   * state, base colour and original label.
   */
  final void resetCaptchaButton() {
    countDownTimer.cancel();
    getCaptchaButton.setEnabled(true);
    getCaptchaButton.setTextColor(getResources().getColor(R.color.nbBaseColor));
    getCaptchaButton.setText(getResources().getString(R.string.register_get_captcha));
  }
}
