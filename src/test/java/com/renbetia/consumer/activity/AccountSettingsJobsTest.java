package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.CashManageRechargeInfo;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.OrderResult;
import com.renbetia.consumeriw.R;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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

import velvalia.obfuscated.AddOrderRequest;
import velvalia.obfuscated.AppDataStore;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.BaseRequest;
import velvalia.obfuscated.RechargeRequest;
import velvalia.obfuscated.RechargeStatusRequest;
import velvalia.obfuscated.RegisterRequest;
import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.SendCodeRequest;
import velvalia.obfuscated.UserAccountInfoRequest;
import velvalia.obfuscated.UserLoginRequest;

/** Registering, the payment password, and the settings screen's logout, feedback and about page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {

    private final Reply reply = new Reply();
    private Application app;

    @Before
    public void backend() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // The two user stores keep the preferences of the first test's application; each test
        // has a new one.
        for (Class<?> store : new Class<?>[] {AppPrefs.class, AppDataStore.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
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
        register.findViewById(R.id.mBtnRegister).performClick();
        await(() -> "密码至少6位".equals(errorMessage(register)));
        ((EditText) register.findViewById(R.id.mEdiTextPwd)).setText("abc123");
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
        send(balance);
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
        AddOrderRequest add = new AddOrderRequest(reply);
        add.setUserId(buyer.getUserId());
        add.setToken(buyer.getPhone());
        add.setPhone(buyer.getName());
        add.setOrderType(1);
        add.setProductId(1);
        add.setTotalFontCount(100);
        NBOrderResult order = new NBOrderResult();
        order.setProductName(((OrderResult) send(add)).getOrderId());
        order.setTotalPrice(12f);
        Intent intent = new Intent(app, PurchaseOrderPaymentActivity.class).putExtra("order_result", order)
                .putExtra("from_activity", PurchaseOrderDetailActivity.class.getSimpleName());
        PurchaseOrderPaymentActivity pay = Robolectric.buildActivity(PurchaseOrderPaymentActivity.class, intent).setup().get();
        await(() -> pay.paymentKeys != null && pay.balancePayNote.getText().length() > 0);
        return pay;
    }

    private static String errorMessage(BaseActivity activity) {
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BaseActivity$ErrorDialogFragment");
        return error == null ? null : error.getArguments().getString("message");
    }

    // ---- users ----

    private UserInfo logIn(String phone) {
        UserLoginRequest login = new UserLoginRequest(reply, true);
        login.setAccount(phone);
        login.setPassword("123456");
        UserInfo user = (UserInfo) send(login);
        AppPrefs.getInstance(app).setUserInfo(user);
        return user;
    }

    /** A new buyer, logged in, without a payment password, given 100.00 by a recharge paid outside. */
    private UserInfo newBuyer(String phone) {
        SendCodeRequest sms = new SendCodeRequest(true, reply, true);
        sms.setIdentifier(phone);
        send(sms);
        RegisterRequest register = new RegisterRequest(reply, true);
        register.setAccount(phone);
        register.setUserType(1);
        register.setCode(BackendServer.get().lastSmsCode(phone));
        register.setPassword("123456");
        register.setRepeatPassword("123456");
        UserInfo user = (UserInfo) send(register);
        AppPrefs.getInstance(app).setUserInfo(user);

        RechargeRequest recharge = new RechargeRequest(reply);
        recharge.setUserId(user.getUserId());
        recharge.setToken(user.getPhone());
        recharge.setPhone(user.getName());
        recharge.setAmount(100f);
        String number = ((CashManageRechargeInfo) send(recharge)).getRemark();
        BackendServer.get().setPaidByChannel(number);
        RechargeStatusRequest paid = new RechargeStatusRequest(reply);
        paid.setUserId(user.getUserId());
        paid.setToken(user.getPhone());
        paid.setPhone(user.getName());
        paid.setOrderNum(number);
        send(paid);
        return user;
    }

    /** Sends a request made with the reply callback and returns its result once it finished. */
    private Object send(BaseRequest request) {
        reply.result = null;
        reply.retried = false;
        reply.finished = false;
        request.prepareParams();
        await(() -> reply.finished);
        return reply.result;
    }

    private static class Reply extends RequestCallbackAdapter<Object> {
        Object result;
        boolean retried;
        boolean finished;

        @Override
        public void onSuccess(Object result) {
            this.result = result;
        }

        @Override
        public void onRetry() {
            retried = true;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
