package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.addOrder;
import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.errorMessage;
import static com.renbetia.consumer.JobSupport.login;
import static com.renbetia.consumer.JobSupport.recharge;
import static com.renbetia.consumer.JobSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.JobSupport;
import com.renbetia.consumer.JobSupport.Reply;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumeriw.R;


import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.UserAccountInfoRequest;

/** Registering, the payment password, and the settings screen's logout, feedback and about page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {

    private final Reply reply = new Reply();
    private Application app;

    @Before
    public void backend() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        JobSupport.newUserStores();
    }

    @Test
    public void registerSucceedsOnTheSecondSendAfterTheServerRefusedTheFirst() {
        Intent start = new Intent(app, NBAccountRegisterActivity.class).putExtra("type_of_identity", 1);
        NBAccountRegisterActivity register = (NBAccountRegisterActivity) Start.start(start);
        ((EditText) register.findViewById(R.id.mEditTextNickName)).setText("小华");
        ((EditText) register.findViewById(R.id.mEditTextTelephone)).setText("13900000191");
        register.findViewById(R.id.mBtnGetCaptcha).performClick();
        await(() -> register.captcha != null);
        register.captchaEdit.setText(BackendServer.get().lastSmsCode("13900000191"));

        ((EditText) register.findViewById(R.id.mEdiTextPwd)).setText("abc12");
        ((EditText) register.findViewById(R.id.mEditTextConfirmNewPwd)).setText("abc12");
        register.findViewById(R.id.mBtnRegister).performClick();
        await(() -> "密码至少6位".equals(errorMessage(register)));
        ((EditText) register.findViewById(R.id.mEdiTextPwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.mEditTextConfirmNewPwd)).setText("abc123");
        register.findViewById(R.id.mBtnRegister).performClick();
        await(register::isFinishing);
        assertEquals("13900000191", AppPrefs.getInstance(app).getUserInfo().getName());
    }

    @Test
    public void paymentPasswordIsSetThenChangedAndPaysWithTheNewOne() {
        String phone = "13900000192";
        UserInfo buyer = newBuyer(phone);
        PurchaseOrderPaymentActivity pay = openPayment(buyer);
        pay.findViewById(R.id.mRLayoutBalance).performClick();
        pay.findViewById(R.id.mBtnPayment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.mBtnSetPayPwd).performClick(); // the new buyer has none yet
        NBAccountUpdateDealPwdActivity set = codeSent(pay, phone);
        ((EditText) set.findViewById(R.id.mEditTextCaptcha)).setText("000000");
        set.findViewById(R.id.mBtnNext).performClick();
        assertEquals(app.getString(R.string.account_verify_captcha_fail), ShadowToast.getTextOfLatestToast());
        newPassword(set, BackendServer.get().lastSmsCode(phone), "112233");

        Activity personal = Robolectric.buildActivity(NBPersonalActivity.class).setup().get();
        personal.findViewById(R.id.mRLayoutPersonalInfo).performClick();
        Activity account = Start.start(shadowOf(personal).getNextStartedActivity());
        assertTrue(account instanceof NBAccountUpdatePwdActivity);
        account.findViewById(R.id.mTextViewDealPwd).performClick();
        newPassword(codeSent(account, phone), BackendServer.get().lastSmsCode(phone), "223344");

        ((EditText) dialog.findViewById(R.id.pay_password_edi)).setText("223344");
        dialog.findViewById(R.id.sure_btn).performClick();
        await(() -> PurchaseOrderResultActivity.class.getName().equals(shadowOf(pay).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        UserInfo user = logIn("13800000001");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.mBtnExit).performClick();
        assertNull(AppPrefs.getInstance(app).getUserInfo());
        assertEquals(NBMainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        Start.run(500);

        UserAccountInfoRequest balance = new UserAccountInfoRequest(reply);
        balance.setUid(user.getUserId());
        balance.setToken(user.getPhone());
        balance.setPhone(user.getName());
        reply.send(balance);
        assertTrue("the old token is refused", reply.retried);
    }

    @Test
    public void feedbackIsSentAndTheAboutPageOpensFromSettings() {
        logIn("13800000001");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.mTextViewOpinion).performClick();
        SettingFeedbackActivity feedback = (SettingFeedbackActivity) Start.start(shadowOf(settings).getNextStartedActivity());
        feedback.findViewById(R.id.mBtnFeedbackCommit).performClick();
        await(() -> app.getString(R.string.setting_feedback_content_hint).equals(errorMessage(feedback)));
        ((EditText) feedback.findViewById(R.id.mEditTextFeedbackContent)).setText("希望支持更多语种");
        feedback.findViewById(R.id.mBtnFeedbackCommit).performClick();
        await(feedback::isFinishing);
        assertEquals(app.getString(R.string.setting_feedback_success), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.mTextViewAboutUs).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertTrue(about.getStringExtra("webview_url").startsWith(PersonalHelpCenterActivity.aboutUsUrl));
        Activity page = Start.start(about);
        assertTrue(page instanceof PersonalHelpCenterActivity);
        assertEquals(about.getStringExtra("webview_url"), shadowOf((WebView) page.findViewById(R.id.mWebViewHelpCenter)).getLastLoadedUrl());
    }

    // ---- screens ----

    private static SettingActivity openSettings() {
        Activity personal = Robolectric.buildActivity(NBPersonalActivity.class).setup().get();
        personal.findViewById(R.id.mTextViewSetting).performClick();
        return (SettingActivity) Start.start(shadowOf(personal).getNextStartedActivity());
    }

    /** The payment password screen the activity started, with the SMS code requested for the phone. */
    private static NBAccountUpdateDealPwdActivity codeSent(Activity from, String phone) {
        NBAccountUpdateDealPwdActivity screen = (NBAccountUpdateDealPwdActivity) Start.start(shadowOf(from).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.mEditTextAccount)).setText(phone);
        screen.findViewById(R.id.mBtnGetCaptcha).performClick();
        await(() -> screen.captcha != null);
        return screen;
    }

    /** Types the code, then the new password on the screen that opens, which returns to the first. */
    private static void newPassword(NBAccountUpdateDealPwdActivity screen, String code, String password) {
        ((EditText) screen.findViewById(R.id.mEditTextCaptcha)).setText(code);
        screen.findViewById(R.id.mBtnNext).performClick();
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        NBSetPasswordActivity set = (NBSetPasswordActivity) Start.start(next.intent);
        ((EditText) set.findViewById(R.id.mEditTextPwd)).setText(password);
        ((EditText) set.findViewById(R.id.mEditTextEnsurePwd)).setText(password);
        set.findViewById(R.id.mBtnRegister).performClick();
        await(set::isFinishing);
        shadowOf(screen).receiveResult(next.intent, shadowOf(set).getResultCode(), null);
        assertTrue(screen.isFinishing());
    }

    private PurchaseOrderPaymentActivity openPayment(UserInfo buyer) {
        NBOrderResult order = new NBOrderResult();
        order.setProductName(addOrder(buyer, 100));
        order.setTotalPrice(12f);
        Intent intent = new Intent(app, PurchaseOrderPaymentActivity.class).putExtra("order_result", order)
                .putExtra("from_activity", PurchaseOrderDetailActivity.class.getSimpleName());
        PurchaseOrderPaymentActivity pay = Robolectric.buildActivity(PurchaseOrderPaymentActivity.class, intent).setup().get();
        await(() -> pay.paymentKeys != null && pay.balancePayNote.getText().length() > 0);
        return pay;
    }

    // ---- users ----

    private UserInfo logIn(String phone) {
        UserInfo user = login(phone);
        AppPrefs.getInstance(app).setUserInfo(user);
        return user;
    }

    /** A new buyer, logged in, without a payment password, given 100.00 by a recharge paid outside. */
    private UserInfo newBuyer(String phone) {
        UserInfo user = register(phone);
        AppPrefs.getInstance(app).setUserInfo(user);

        recharge(user, 100f);
        return user;
    }
}
