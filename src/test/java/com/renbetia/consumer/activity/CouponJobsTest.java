package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumeriw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;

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
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(register(phone));
    }
}
