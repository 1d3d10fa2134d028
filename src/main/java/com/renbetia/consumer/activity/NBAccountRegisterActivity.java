/*
 * Runs the account sign-up form: phone number, SMS captcha, password with confirmation and, for
 * identity type 1, an avatar and nickname. onCreate calls saveContacts, which configures the
 * shared ImageLoader, reads the identity type and builds the countdown and four requests. It then
 * calls initViews, which binds the views and adjusts the layout for that type. The register button
 * first passes checkRegisterInput, which compares an MD5 of phone, code and captcha image against
 * the stored captcha code, then calls register. Choosing an avatar goes through
 * PhotoPickerActivity and onActivityResult to uploadAvatar, and saveUserInfo sends the nickname
 * together with avatarName.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.util.ArrayList;

import obtevo.nblibrary.model.Captcha;
import obtevo.nblibrary.model.UserInfo;
import com.bradazo.PhotoPickerActivity;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import velvalia.obfuscated.CryptoUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import velvalia.obfuscated.EventTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import velvalia.obfuscated.SendCodeRequest;
import velvalia.obfuscated.SignUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import velvalia.obfuscated.UiUtil;
import velvalia.obfuscated.UpdatePersonalInfoRequest;
import velvalia.obfuscated.UploadImageRequest;
import velvalia.obfuscated.RegisterRequest;

/**
 * User registration interface.
 */
public class NBAccountRegisterActivity extends BaseActivity implements View.OnClickListener {
  /** Image loader. */
  protected ImageLoader imageLoader;

  /** Image display options. */
  protected DisplayImageOptions imageOptions;

  /** Picture loading listener */
  protected ImageLoadingListener imageListener;

  // Top bar
  /** The top bar. */
  private RelativeLayout topBarLayout;
  /** Return button. */
  private ImageButton backButton;
  /** Title. */
  private TextView titleView;

  // Form
  /** Avatar / user company logo layout. */
  private LinearLayout avatarLayout;
  /** The user avatar set. */
  ImageView avatarView;
  /** The loading progress bar. */
  FrameLayout avatarProgressLayout;
  /** User nickname input. */
  private EditText nickNameEdit;
  /** Phone number input. */
  private EditText telephoneEdit;
  /** Captcha input row. */
  private LinearLayout captchaLayout;
  /** The get captcha button. */
  Button getCaptchaButton;
  /** Captcha input. */
  EditText captchaEdit;
  /** Password input. */
  private EditText pwdEdit;
  /** Confirm Password input. */
  private EditText confirmPwdEdit;
  /** User agreement check box. */
  private CheckBox protocolCheckBox;
  /** The registration button. */
  private Button registerButton;

  /** Count down timer of the get captcha button. */
  private CountDownTimer countDownTimer;

  /** Captcha request. */
  private SendCodeRequest captchaRequest;
  /**
   * Package-visible; isCaptchaMatch returns false while it is null, so registration cannot pass
   * checkRegisterInput until it is set.
   */
  Captcha captcha;

  /** Registration request. */
  private RegisterRequest registerRequest;
  /** Request that saves the nickname and the avatar logo. */
  private UpdatePersonalInfoRequest userInfoRequest;
  /** Avatar upload request. */
  private UploadImageRequest avatarUploadRequest;
  /**
   * Package-visible; saveUserInfo sends whatever it holds as the logo.
   */
  String avatarName;

  /** User identity type. */
  private int identityType = 2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.nb_activity_register);

    saveContacts();
    initViews();
  }

  @Override
  protected void onDestroy() {
    // The timer is assigned in onCreate by saveContacts; cancelling it stops further ticks once
    // the screen is gone.
    countDownTimer.cancel();
    super.onDestroy();
  }

  /**
   * Upload the user avatar.
   *
   * @param fileName Name.
   * @param file File.
   */
  private void uploadAvatar(String fileName, File file) {
    if (file != null) {
      // The picked file is shown in the avatar view at once from its local path, before the upload
      // is prepared; a null file does neither.
      imageLoader.displayImage(Uri.fromFile(file).getPath(), avatarView, imageOptions, imageListener);

      avatarUploadRequest.setFile(file);

      avatarUploadRequest.prepareParams();
    }
  }

  /**
   * Saving user information.
   *
   * @param userInfo The user basic information.
   */
  void saveUserInfo(UserInfo userInfo) {
    if (userInfo != null) {
      // Uid, token and account come from the UserInfo passed in, while the nickname comes from the
      // form and the logo from avatarName; a null userInfo sends nothing.
      userInfoRequest.setUid(userInfo.getUserId());
      userInfoRequest.setToken(userInfo.getPhone());
      userInfoRequest.setAccount(userInfo.getName());
      userInfoRequest.setNickName(nickNameEdit.getText().toString());
      userInfoRequest.setLogo(avatarName);

      userInfoRequest.prepareParams();
    }
  }

  /**
   * To identify the phone.
   *
   * @return Is it cell phone number.
   */
  private boolean isPhoneValid(EditText telephoneEdit) {
    boolean result = false;
    if (telephoneEdit != null) {
      String phone = telephoneEdit.getText().toString();
      // An empty number and a badly formatted one give different toasts; in both cases false is
      // returned and checkRegisterInput adds its own toast.
      if (TextUtils.isEmpty(phone)) {
        showToast(R.string.account_note_empty);
      } else {
        if (CryptoUtils.isPhoneNumber(phone)) {
          result = true;
        } else {
          showToast(R.string.account_note_right_format);
        }
      }
    }

    return result;
  }

  /**
   * Check input to fill the registration information is correct.
   *
   * @param telephoneEdit Phone number input.
   * @param captchaEdit Captcha input.
   * @param captcha The captcha.
   * @return Is it correct.
   */
  private boolean checkRegisterInput(EditText telephoneEdit, EditText captchaEdit, Captcha captcha) {
    boolean result = false;
    // The phone is checked first, and a failing phone skips the captcha check entirely. Each
    // failure shows two toasts: the specific one and the general one here.
    if (!isPhoneValid(telephoneEdit)) {
      showToast(R.string.account_get_widget);
    } else {
      if (!isCaptchaMatch(telephoneEdit, captchaEdit, captcha)) {
        showToast(R.string.account_verify_captcha_fail);
      } else {
        result = true;
      }
    }

    return result;
  }

  /**
   * To verify that the captcha matching.
   *
   * @param phoneEdit Cell phone number string.
   * @param captchaEdit Captcha input.
   * @param captcha The captcha.
   * @return True: Verification OK; Otherwise return false.
   */
  private boolean isCaptchaMatch(EditText phoneEdit, EditText captchaEdit, Captcha captcha) {
    boolean result = false;
    // Any null argument returns false with no toast.
    if (phoneEdit != null && captchaEdit != null && captcha != null) {
      String phone = phoneEdit.getText().toString();
      if (TextUtils.isEmpty(phone)) {
        showToast("请输入手机号");
      } else {
        String code = captchaEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
          showToast("请输入验证码");
        } else {
          if ((SignUtils.md5(phone + code+ captcha
              .getCaptchaImage())).equals(captcha.getCaptchaCode())) {
            result = true;
          }
        }
      }
    }

    return result;
  }

  /**
   * Adjusts the layout to the user identity type; type 1 shows the avatar and the nickname.
   *
   * @param types The identity type.
   */
  private void updateIdentityLayout(int types) {
    // Type 1 gives the captcha row a small_padding top margin, and types 2 and 3 reset it to zero;
    // any other value leaves the layout as the XML defines it.
    switch (types) {
      case 1:
        avatarLayout.setVisibility(View.VISIBLE);
        nickNameEdit.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)captchaLayout
            .getLayoutParams();
        if (layoutParams != null) {
          layoutParams.setMargins(0, getResources()
              .getDimensionPixelSize(R.dimen.small_padding), 0, 0);
          captchaLayout.setLayoutParams(layoutParams);
        }

        break;
      case 2:
      case 3:
        // INVISIBLE keeps the avatar's space in the layout, while GONE removes the nickname field
        // from it.
        avatarLayout.setVisibility(View.INVISIBLE);
        nickNameEdit.setVisibility(View.GONE);

        layoutParams = (LinearLayout.LayoutParams) captchaLayout.getLayoutParams();
        if (layoutParams != null) {
          layoutParams.setMargins(0, 0, 0, 0);
          captchaLayout.setLayoutParams(layoutParams);
        }

        break;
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
      // The button is disabled before the request and stays locked until resetCaptchaButton
      // re-enables it.
      getCaptchaButton.setEnabled(false);
      getCaptchaButton.setTextColor(getResources().getColor(R.color.personal_info_item_color));

      countDownTimer.start();

      // Only the phone is sent as the identifier; this screen does no account check.
      captchaRequest.setIdentifier(phone);

      captchaRequest.prepareParams();
    }
  }

  /**
   * Initializes the required attributes.
   */
  private void saveContacts() {
    // Get the image loader.
    imageLoader = ImageLoader.getInstance();

    // Configure the image loader.
    File cacheDir = StorageUtils.getIndividualCacheDirectory(this, "data");

    // Both caches are enabled, and these options become the loader's defaults below.
    imageOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build();

    // Memory cache: images up to 480 by 800, one size per image, in a 2,097,152-byte LRU. Disk:
    // MD5-named files in the app's data cache directory. Three threads run, newest task first.
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).memoryCacheExtraOptions(480, 800)
        .threadPoolSize(3)
        .denyCacheImageMultipleSizesInMemory()
        .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
        .memoryCacheSize(2 * 1024 * 1024)
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .diskCacheSize(20 * 1024 * 1024)
        .tasksProcessingOrder(QueueProcessingType.LIFO)
        .diskCacheFileCount(200)
        .diskCache(new UnlimitedDiskCache(cacheDir))
        .writeDebugLogs()
        .defaultDisplayImageOptions(imageOptions)
        .build();

    // ImageLoader is a process-wide singleton; once it has been initialized, the library ignores
    // later init calls and logs a warning.
    imageLoader.init(config);

    // Create an image loading listener.
    imageListener = new AvatarImageLoadingListener(NBAccountRegisterActivity.this);

    // The intent value replaces the field default of 2; without the extra, type 1 is used.
    identityType = getIntent().getIntExtra("type_of_identity", 1);

    // requestCaptcha starts it, and resetCaptchaButton and onDestroy cancel it.
    countDownTimer = new RegisterCountdown(this, 60000L, 1000L);

    avatarUploadRequest = new UploadImageRequest(new RegisterAvatarCallback(NBAccountRegisterActivity.this));
    // Responses reach this activity only through the callback objects given to each request here.
    captchaRequest = new SendCodeRequest(true, new RegisterCaptchaCallback(NBAccountRegisterActivity.this), true);
    registerRequest = new RegisterRequest(new RegisterCallback(NBAccountRegisterActivity.this), true);
    userInfoRequest = new UpdatePersonalInfoRequest(new RegisterEmptyCallback(NBAccountRegisterActivity.this), true);
  }

  /**
   * Initializes views.
   */
  private void initViews() {
    topBarLayout = (RelativeLayout) findViewById(R.id.mRLayoutTopBar);
    topBarLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
    backButton.setOnClickListener(this);
    titleView = (TextView) findViewById(R.id.mTextViewTitle);
    titleView.setText(getResources().getString(R.string.account_register));

    avatarLayout = (LinearLayout) findViewById(R.id.mLLayoutAvatar);
    avatarView = (ImageView) findViewById(R.id.mRoundedImgViewAvatar);
    avatarView.setOnClickListener(this);
    avatarProgressLayout = (FrameLayout) findViewById(R.id.mFLayoutAvatarProgress);
    nickNameEdit = (EditText) findViewById(R.id.mEditTextNickName);
    telephoneEdit = (EditText) findViewById(R.id.mEditTextTelephone);
    captchaLayout = (LinearLayout) findViewById(R.id.mLLayoutCaptcha);
    getCaptchaButton = (Button) findViewById(R.id.mBtnGetCaptcha);
    getCaptchaButton.setOnClickListener(this);
    captchaEdit = (EditText) findViewById(R.id.mEditTextCaptcha);
    pwdEdit = (EditText) findViewById(R.id.mEdiTextPwd);
    confirmPwdEdit = (EditText) findViewById(R.id.mEditTextConfirmNewPwd);
    registerButton = (Button) findViewById(R.id.mBtnRegister);
    registerButton.setOnClickListener(this);
    protocolCheckBox = (CheckBox) findViewById(R.id.mCheckBoxIsAcceptProtocol);

    // Runs last, after captchaLayout and the avatar views are found, because it changes their
    // visibility and margins.
    updateIdentityLayout(identityType);
  }

  /**
   * Reverses requestCaptcha: it stops the countdown and restores the button's enabled state, base
   * colour and label.
   */
  final void resetCaptchaButton() {
    countDownTimer.cancel();
    getCaptchaButton.setEnabled(true);
    getCaptchaButton.setTextColor(getResources().getColor(R.color.nbBaseColor));
    getCaptchaButton.setText(getResources().getString(R.string.register_get_captcha));
  }

  /**
   * Register an account.
   *
   * @param account Account.
   * @param userType User type.
   * @param captchaCode Captcha code.
   * @param password Password.
   * @param confirmPassword Confirmation password.
   */
  private void register(String account, int userType, String captchaCode, String password,
                        String confirmPassword) {
    // Fields are checked in the order account, password, confirmation, captcha, and only the first
    // empty one is reported. The two passwords are not compared here; both go to the request.
    if (TextUtils.isEmpty(account)) {
      showToast(R.string.register_empty_account);
    } else if (TextUtils.isEmpty(password)) {
      showToast(R.string.register_empty_pwd);
    } else if (TextUtils.isEmpty(confirmPassword)) {
      showToast(R.string.register_empty_confirm_pwd);
    } else if (TextUtils.isEmpty(captchaCode)) {
      showToast(R.string.register_empty_caphcat);
    } else {
      registerRequest.setAccount(account);
      registerRequest.setUserType(userType);
      registerRequest.setCode(captchaCode);
      registerRequest.setPassword(password);
      registerRequest.setRepeatPassword(confirmPassword);

      registerRequest.prepareParams();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch(requestCode) {
      // 1277 matches the request code used when the avatar view opens PhotoPickerActivity.
      case 1277: // Result of the photo picker
        if (resultCode == RESULT_OK) {
          ArrayList<String> photoList = data.getStringArrayListExtra("picker_result");
          // If no photo was chosen, the avatar progress overlay is hidden; otherwise only the
          // first path is used.
          if (photoList == null || photoList.isEmpty()) {
            avatarProgressLayout.setVisibility(View.GONE);
          } else {
            String photoPath = photoList.get(0);
            File file = new File(photoPath);
            uploadAvatar(file.getName(), file);
          }
        }
        break;
    }
  }

  @Override
  public void onClick(View v) {
    // The soft keyboard is hidden before any branch runs, whatever view was clicked.
    UiUtil.hideSoftInput(this);
    switch (v.getId()) {
      case R.id.mImgBtnBack:
        finish();
        break;
      case R.id.mRoundedImgViewAvatar: {
        Intent intent = new Intent(NBAccountRegisterActivity.this, PhotoPickerActivity.class);
        // Opens the picker with the camera offered and select_mode 0; the choice comes back
        // through onActivityResult with code 1277.
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 0);
        startActivityForResult(intent, 1277);
        break;
      }
      case R.id.mBtnGetCaptcha: {
        // Each tap is recorded as the click_code event before the phone is read.
        EventTracker.onEvent(NBAccountRegisterActivity.this, "click_code");
        String phone = telephoneEdit.getText().toString();

        requestCaptcha(phone);
        break;
      }
      case R.id.mBtnRegister:
        // checkRegisterInput fails when captcha is null, so register is called only after the
        // captcha hash has matched.
        if (checkRegisterInput(telephoneEdit, captchaEdit, captcha)) {
          String phone = telephoneEdit.getText().toString();
          String pwd = pwdEdit.getText().toString();
          if(captcha == null) {
            captcha = new Captcha();
            captcha.setCaptchaCode(captchaEdit.getText().toString());
          }

          register(phone, identityType, captchaEdit.getText().toString(), pwd,
              confirmPwdEdit.getText().toString());
        }
        break;
    }
  }
}
