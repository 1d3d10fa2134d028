package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumeriw.R;

import java.util.function.BooleanSupplier;

import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.RegisterRequest;
import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.SendCodeRequest;

/**
 * Redeeming a coupon and the tabs of 我的优惠券, each for a user of its own (registered on the
 * stand-in), so the seed's coupons stay as the other tests find them.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {

    @Before
    public void backend() {
        BackendServer.start();
    }

    @Test
    public void aCouponIsRedeemedByItsCodeOnlyOnce() {
        newUser("13900001801");
        NBAddCouponActivity add = Robolectric.buildActivity(NBAddCouponActivity.class).setup().get();
        add.findViewById(R.id.mBtnAddCoupon).performClick();
        assertEquals("请先输入优惠券码", ShadowToast.getTextOfLatestToast());

        redeem(add, "NB2016");
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        NBAddCouponActivity again = Robolectric.buildActivity(NBAddCouponActivity.class).setup().get();
        redeem(again, "NB2016");
        await(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theExpiredTabShowsNoCouponWhereNoneExpired() {
        newUser("13900001802");
        NBAddCouponActivity add = Robolectric.buildActivity(NBAddCouponActivity.class).setup().get();
        redeem(add, "WELCOME10");
        await(add::isFinishing);
        NBPersonalnfoCouponsActivity mine = Robolectric.buildActivity(NBPersonalnfoCouponsActivity.class).setup().get();
        await(() -> mine.couponAdapter.getCount() == 1);

        mine.findViewById(R.id.mRadioBtnInvalidCoupons).performClick(); // 已失效
        await(() -> mine.couponAdapter.getCount() == 0);
    }

    private static void redeem(NBAddCouponActivity add, String couponNum) {
        ((EditText) add.findViewById(R.id.mEditTextCoupon)).setText(couponNum);
        add.findViewById(R.id.mBtnAddCoupon).performClick();
    }

    /** Registers a buyer with the SMS code the stand-in sent, and stores it as the logged-in user. */
    private static void newUser(String phone) {
        final Object[] reply = new Object[1];
        RequestCallbackAdapter<Object> callback = new RequestCallbackAdapter<Object>() {
            @Override
            public void onSuccess(Object o) {
                reply[0] = o;
            }
        };
        SendCodeRequest code = new SendCodeRequest(true, callback, true);
        code.setIdentifier(phone);
        code.prepareParams();
        await(() -> reply[0] != null);

        reply[0] = null;
        RegisterRequest register = new RegisterRequest(callback, true);
        register.setAccount(phone);
        register.setUserType(1);
        register.setCode(BackendServer.get().lastSmsCode(phone));
        register.setPassword("123456");
        register.setRepeatPassword("123456");
        register.prepareParams();
        await(() -> reply[0] != null);
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo((UserInfo) reply[0]);
    }

    private static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Start.run(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }
}
