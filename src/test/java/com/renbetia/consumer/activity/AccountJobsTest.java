package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.JobSupport;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;

/** The account, order and favourite screens, driven through their views against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void backend() throws Exception {
        BackendServer.start();
        JobSupport.newUserStores();
    }

    @Test
    public void loginWithTheRightPasswordStoresTheUserAndCloses() {
        NBLoginActivity login = Robolectric.buildActivity(NBLoginActivity.class).setup().get();
        typeAndLogIn(login, "13800000001", "123456");

        UserInfo user = AppPrefs.getInstance(login).getUserInfo();
        assertNotNull(user);
        assertEquals("13800000001", user.getName());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void loginWithAWrongPasswordShowsTheErrorAndStays() {
        NBLoginActivity login = Robolectric.buildActivity(NBLoginActivity.class).setup().get();
        typeAndLogIn(login, "13800000001", "wrong1");

        assertNull(AppPrefs.getInstance(login).getUserInfo());
        assertFalse(login.isFinishing());
        assertEquals("账号或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loginChecksTheAccountAndThePasswordLengthBeforeSending() {
        NBLoginActivity login = Robolectric.buildActivity(NBLoginActivity.class).setup().get();
        typeAndLogIn(login, "1380000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        typeAndLogIn(login, "13800000001", "12345");
        assertEquals("密码长度为6到16位", ShadowToast.getTextOfLatestToast());
        assertNull(AppPrefs.getInstance(login).getUserInfo());
    }

    @Test
    public void registerWithTheSmsCodeLogsTheNewUserIn() {
        NBLoginActivity login = Robolectric.buildActivity(NBLoginActivity.class).setup().get();
        login.findViewById(R.id.mTextViewGoRegister).performClick();
        Activity identity = Start.start(shadowOf(login).getNextStartedActivity());
        identity.findViewById(R.id.mBtnSelectIdentityEnsure).performClick(); // 普通用户, checked at first
        NBAccountRegisterActivity register = (NBAccountRegisterActivity) Start.start(shadowOf(identity).getNextStartedActivity());
        ((EditText) register.findViewById(R.id.mEditTextNickName)).setText("小红");
        ((EditText) register.findViewById(R.id.mEditTextTelephone)).setText("13900000009");
        register.findViewById(R.id.mBtnGetCaptcha).performClick();
        Start.run(1000);

        String code = BackendServer.get().lastSmsCode("13900000009");
        ((EditText) register.findViewById(R.id.mEdiTextPwd)).setText("abc123");
        ((EditText) register.findViewById(R.id.mEditTextConfirmNewPwd)).setText("abc124");
        register.captchaEdit.setText(code + "1");
        register.findViewById(R.id.mBtnRegister).performClick();
        Start.run(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppPrefs.getInstance(register).getUserInfo());

        register.captchaEdit.setText(code);
        register.findViewById(R.id.mBtnRegister).performClick();
        JobSupport.await(() -> "两次密码输入不一致".equals(JobSupport.errorMessage(register)));
        assertNull(AppPrefs.getInstance(register).getUserInfo());

        ((EditText) register.findViewById(R.id.mEditTextConfirmNewPwd)).setText("abc123");
        register.findViewById(R.id.mBtnRegister).performClick();
        Start.run(1000);

        UserInfo user = AppPrefs.getInstance(register).getUserInfo();
        assertEquals("13900000009", user.getName());
        assertEquals(1, user.getLevel());
        assertTrue(register.isFinishing());
    }

    @Test
    public void merchantPersonalPageShowsTheTranslatorsShop() {
        logIn("13800000002");
        NBMerchantPersonalInfoActivity page = Robolectric.buildActivity(NBMerchantPersonalInfoActivity.class).setup().get();
        Start.run(1000);
        assertTrue(Start.texts(page).containsAll(Arrays.asList("王译工作室", "个人译者")));
    }

    @Test
    public void orderListShowsTheOrdersAndOpensOneOrdersDetail() {
        logIn("13800000001");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Start.run(1000);
        int row = rowOf(list, "NB2016050100001");

        list.orderListView.performItemClick(null, row, row);
        OrderDetailActivity detail = (OrderDetailActivity) Start.start(shadowOf(list).getNextStartedActivity());
        Start.run(1000);
        assertEquals("NB2016050100001", ((TextView) detail.findViewById(R.id.mTextViewOrderNum)).getText().toString());
    }

    @Test
    public void scrollingToTheEndOfTheOrdersAndComingBackListsEachOrderOnce() {
        logIn("13800000001");
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity list = screen.get();
        Start.run(1000);
        for (int i = 0; i < 2; i++) { // the first asks for the first page again
            JobSupport.scrollToTheEnd(list.orderListView);
            Start.run(1000);
        }
        assertEquals(list.orderAdapter.getCount(), ordersListed(list).size());

        screen.pause().resume(); // back from an order's detail, the list loads again
        Start.run(1000);
        assertEquals(list.orderAdapter.getCount(), ordersListed(list).size());
    }

    @Test
    public void orderListWithoutOrdersShowsTheEmptyNote() {
        logIn("13800000003");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Start.run(1000);
        assertEquals(0, list.orderAdapter.getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.mFLayoutLoadDataFail).getVisibility());
        assertEquals("暂无数据", ((TextView) list.findViewById(R.id.mTextViewLoadDataFailedNote)).getText().toString());
    }

    @Test
    public void commentingAFinishedOrderShowsTheThanks() {
        logIn("13800000001");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Start.run(1000);
        Order done = (Order) list.orderAdapter.getItem(rowOf(list, "NB2016050100001"));

        Intent intent = new Intent(list, OrderCommentActivity.class).putExtra("order", done);
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, intent).setup().get();
        comment.findViewById(R.id.mBtnCommit).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) comment.findViewById(R.id.mEditTextComment)).setText("翻译很准确");
        ((RatingBar) comment.findViewById(R.id.mRatingBarSpeed)).setRating(5);
        comment.findViewById(R.id.mBtnCommit).performClick();
        Start.run(1000);

        assertEquals(View.VISIBLE, comment.mLLayoutCommentSuccess.getVisibility());
        assertEquals(View.GONE, comment.mScrollView.getVisibility());
        assertEquals(5f, comment.speedScore, 0f);
    }

    @Test
    public void favouritesListShowsTheMarkedMerchant() {
        logIn("13800000001");
        Merchant shop = new Merchant();
        shop.setMerchantId(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NBMerchantDetailActivity.class).putExtra("merchant", shop);
        NBMerchantDetailActivity detail = Robolectric.buildActivity(NBMerchantDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.mImgBtnFavorite).performClick();
        Start.run(500);

        PersonalFavoriteActivity favorites = Robolectric.buildActivity(PersonalFavoriteActivity.class).setup().get();
        Start.run(1000);
        assertEquals(1, favorites.favoritesAdapter.getCount());
        assertEquals("王译工作室", ((Merchant) favorites.favoritesAdapter.getItem(0)).getName());

        new PersonalFavoriteRefreshListener(favorites).onRefresh();
        Start.run(1000);
        assertEquals(1, favorites.favoritesAdapter.getCount());
    }

    @Test
    public void screensOpenedWithNoStoredUserDoNotCrash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (Intent intent : Arrays.asList(
                new Intent(app, OrderListActivity.class),
                new Intent(app, OrderRefundActivity.class).putExtra("order_id", "NB2016050100001"),
                new Intent(app, PurchaseOrderPaymentActivity.class).putExtra("order_result", new NBOrderResult()),
                new Intent(app, OrderDetailActivity.class).putExtra("order_detail", new Order()),
                new Intent(app, AccountInfoUpdateChangePhoneActivity.class))) {
            Activity screen = openAndReturnTo(intent);
            assertEquals(NBLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        for (Class<? extends Activity> page : Arrays.asList(NBPersonalActivity.class, NBMerchantPersonalInfoActivity.class)) {
            Activity screen = openAndReturnTo(new Intent(app, page));
            assertTrue(page.getSimpleName(), Start.texts(screen).contains(screen.getString(R.string.guide_login)));
        }
    }

    private static Activity openAndReturnTo(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().pause().resume().get();
    }

    private static void typeAndLogIn(NBLoginActivity login, String account, String password) {
        login.accountEdit.setText(account);
        login.pwdEdit.setText(password);
        login.findViewById(R.id.mBtnLogin).performClick();
        Start.run(1000);
    }

    /** Logs in through the login screen and returns the stored user. */
    static UserInfo logIn(String phone) {
        typeAndLogIn(Robolectric.buildActivity(NBLoginActivity.class).setup().get(), phone, "123456");
        return AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getUserInfo();
    }

    private static Set<String> ordersListed(OrderListActivity list) {
        Set<String> listed = new HashSet<String>();
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            listed.add(((Order) list.orderAdapter.getItem(i)).getShopName());
        }
        return listed;
    }

    /** The order's row, scrolling further down the list until it is there. */
    private static int rowOf(OrderListActivity list, String orderNum) {
        for (int pages = 0; pages < 10; pages++) {
            for (int i = 0; i < list.orderAdapter.getCount(); i++) {
                if (orderNum.equals(((Order) list.orderAdapter.getItem(i)).getShopName())) return i;
            }
            JobSupport.scrollToTheEnd(list.orderListView);
            Start.run(1000);
        }
        throw new AssertionError(orderNum + " not listed among " + list.orderAdapter.getCount());
    }
}
