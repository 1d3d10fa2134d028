package com.renbetia.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.model.AccountBaseInfo;
import com.renbetia.consumer.model.CashManageRechargeInfo;
import com.renbetia.consumer.model.OrderResult;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obtevo.nblibrary.model.UserInfo;

import org.json.JSONArray;

import velvalia.obfuscated.AddOrderRequest;
import velvalia.obfuscated.AgreeOrderRequest;
import velvalia.obfuscated.AppDataStore;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.BalancePayRequest;
import velvalia.obfuscated.BaseRequest;
import velvalia.obfuscated.CardSubmitRequest;
import velvalia.obfuscated.RechargeRequest;
import velvalia.obfuscated.RechargeStatusRequest;
import velvalia.obfuscated.RegisterRequest;
import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.SendCodeRequest;
import velvalia.obfuscated.SendSmsCaptchaRequest;
import velvalia.obfuscated.UploadOrderFileRequest;
import velvalia.obfuscated.UserAccountInfoRequest;
import velvalia.obfuscated.UserLoginRequest;

/**
 * Test helper for the job tests: the wait for what the app does, what a screen shows or starts,
 * and the app's own requests sent to the backend stand-in for the users and orders a test starts
 * from.
 */
public class JobSupport {

    /**
     * Drops the two user stores, which keep the preferences of the first test's application, so
     * that the test has new ones.
     */
    public static void newUserStores() throws Exception {
        for (Class<?> store : new Class<?>[] {AppPrefs.class, AppDataStore.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Scrolls the list to its last row and lets it come to rest there, which asks for the next page. */
    public static void scrollToTheEnd(ListView rows) {
        rows.setSelection(rows.getCount() - 1);
        Start.run(100);
        shadowOf(rows).getOnScrollListener().onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Runs the app until the condition holds, at most 20 s. */
    public static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Start.run(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }

    /** Runs the app until the activity starts another screen; the intent it started it with. */
    public static Intent awaitStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The message of the error dialog the screen shows, or null. */
    public static String errorMessage(BaseActivity activity) {
        DialogFragment error = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BaseActivity$ErrorDialogFragment");
        return error == null ? null : error.getArguments().getString("message");
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the page that the web view loaded last and makes the bridge calls of its script, as
     * a web view would run them (Robolectric's runs no script); the page.
     */
    public static String runPageScript(WebView web) throws Exception {
        String html = read(new URL(shadowOf(web).getLastLoadedUrl()).openStream());
        Matcher script = Pattern.compile("<script>(.*)</script>").matcher(html);
        Matcher call = Pattern.compile("JsInteraction\\.(\\w+)\\((\"(?:[^\"\\\\]|\\\\.)*\")\\);").matcher(script.find() ? script.group(1) : "");
        Object bridge = shadowOf(web).getJavascriptInterface("JsInteraction");
        while (call.find()) {
            bridge.getClass().getMethod(call.group(1), String.class).invoke(bridge, new JSONArray("[" + call.group(2) + "]").getString(0));
        }
        return html;
    }

    /** The stream's text, as UTF-8; the stream is closed. */
    public static String read(InputStream in) throws Exception {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The reply of the requests made with it. */
    public static class Reply extends RequestCallbackAdapter<Object> {
        public Object result;
        public boolean retried;
        private boolean finished;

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

        /** Sends a request made with this reply and returns its result once it finished. */
        public Object send(BaseRequest request) {
            result = null;
            retried = false;
            finished = false;
            request.prepareParams();
            await(() -> finished);
            return result;
        }
    }

    /** Logs in with the seed's password, as the login screen does. */
    public static UserInfo login(String phone) {
        Reply reply = new Reply();
        UserLoginRequest login = new UserLoginRequest(reply, true);
        login.setAccount(phone);
        login.setPassword("123456");
        return (UserInfo) reply.send(login);
    }

    /** Registers a new buyer with the SMS code the stand-in sent, as the register screen does. */
    public static UserInfo register(String phone) {
        Reply reply = new Reply();
        SendCodeRequest sms = new SendCodeRequest(true, reply, true);
        sms.setIdentifier(phone);
        reply.send(sms);
        RegisterRequest register = new RegisterRequest(reply, true);
        register.setAccount(phone);
        register.setUserType(1);
        register.setCode(BackendServer.get().lastSmsCode(phone));
        register.setPassword("123456");
        register.setRepeatPassword("123456");
        return (UserInfo) reply.send(register);
    }

    /** A new order of product 1 (user 2's shop, 0.12 a character); its number. */
    public static String addOrder(UserInfo buyer, int characters) {
        Reply reply = new Reply();
        AddOrderRequest add = new AddOrderRequest(reply);
        add.setUserId(buyer.getUserId());
        add.setToken(buyer.getPhone());
        add.setPhone(buyer.getName());
        add.setOrderType(1);
        add.setProductId(1);
        add.setTotalFontCount(characters);
        return ((OrderResult) reply.send(add)).getOrderId();
    }

    /** A new order of 100 characters of product 1, paid from the balance of user 1 (password 654321). */
    public static String paidOrder(UserInfo buyer) {
        String orderNum = addOrder(buyer, 100);
        Reply reply = new Reply();
        BalancePayRequest pay = new BalancePayRequest(reply);
        pay.setUid(buyer.getUserId());
        pay.setToken(buyer.getPhone());
        pay.setPhone(buyer.getName());
        pay.setOrderNum(orderNum);
        pay.setPassword("654321");
        reply.send(pay);
        return orderNum;
    }

    /** A paid order (see paidOrder) that the translator, user 2, took and delivered. */
    public static String deliveredOrder(UserInfo buyer, UserInfo translator) {
        String orderNum = paidOrder(buyer);
        Reply reply = new Reply();
        AgreeOrderRequest agree = new AgreeOrderRequest(reply);
        agree.setUserId(translator.getUserId());
        agree.setToken(translator.getPhone());
        agree.setPhone(translator.getName());
        agree.setOrderNum(orderNum);
        reply.send(agree);
        UploadOrderFileRequest upload = new UploadOrderFileRequest(reply);
        upload.setUid(translator.getUserId());
        upload.setToken(translator.getPhone());
        upload.setPhone(translator.getName());
        upload.setFileName("译稿.doc");
        upload.setFileUrl("files/translated.doc");
        upload.setOrderNum(orderNum);
        reply.send(upload);
        return orderNum;
    }

    /** The user's balance, as the account info request answers it. */
    public static float balance(UserInfo user) {
        Reply reply = new Reply();
        UserAccountInfoRequest request = new UserAccountInfoRequest(reply);
        request.setUid(user.getUserId());
        request.setToken(user.getPhone());
        request.setPhone(user.getName());
        return Float.parseFloat(((AccountBaseInfo) reply.send(request)).getAccountNo());
    }

    /** Binds a card as the add-card screens do: a code sent to the card's phone, then the card. */
    public static void bindCard(UserInfo user, String mobile) {
        Reply reply = new Reply();
        SendSmsCaptchaRequest sms = new SendSmsCaptchaRequest(reply);
        sms.setUid(user.getUserId());
        sms.setToken(user.getPhone());
        sms.setPhone(user.getName());
        sms.setMobile(mobile);
        reply.send(sms);
        CardSubmitRequest submit = new CardSubmitRequest(reply);
        submit.setUid(user.getUserId());
        submit.setToken(user.getPhone());
        submit.setPhone(user.getName());
        submit.setRealName("小明");
        submit.setIdCardNum("110101199001011234");
        submit.setBankName("招商银行");
        submit.setBankAddress("北京分行");
        submit.setCardNum("6225880000000001");
        submit.setMobile(mobile);
        submit.setCode(BackendServer.get().lastSmsCode(mobile));
        reply.send(submit);
    }

    /** Adds the amount to the user's balance by a recharge paid outside the app. */
    public static void recharge(UserInfo user, float amount) {
        Reply reply = new Reply();
        RechargeRequest recharge = new RechargeRequest(reply);
        recharge.setUserId(user.getUserId());
        recharge.setToken(user.getPhone());
        recharge.setPhone(user.getName());
        recharge.setAmount(amount);
        String number = ((CashManageRechargeInfo) reply.send(recharge)).getRemark();
        BackendServer.get().setPaidByChannel(number);
        RechargeStatusRequest paid = new RechargeStatusRequest(reply);
        paid.setUserId(user.getUserId());
        paid.setToken(user.getPhone());
        paid.setPhone(user.getName());
        paid.setOrderNum(number);
        reply.send(paid);
    }
}
