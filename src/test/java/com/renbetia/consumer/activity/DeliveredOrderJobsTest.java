package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumer.model.OrderResult;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import obtevo.nblibrary.model.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AddOrderRequest;
import velvalia.obfuscated.AgreeOrderRequest;
import velvalia.obfuscated.AppDataStore;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.BalancePayRequest;
import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.UploadOrderFileRequest;
import velvalia.obfuscated.UserLoginRequest;

/**
 * What the buyer does with an order the translator delivered, from the order list and the order
 * detail screen: ask a refund, or confirm it and comment with photos. Each test has an order of
 * its own, so the seed's orders stay as the other tests find them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveredOrderJobsTest {

    private UserInfo buyer;

    @Before
    public void backend() throws Exception {
        BackendServer.start();
        // The two user stores keep the preferences of the first test's application; each test
        // has a new one.
        for (Class<?> store : new Class<?>[] {AppPrefs.class, AppDataStore.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void aRefundIsAskedFromTheOrderDetailWithAReasonTicked() {
        String orderNum = deliveredOrder();
        OrderDetailActivity detail = openDetail(orderNum);
        detail.findViewById(R.id.mBtnRefund).performClick(); // 申请退款
        OrderRefundActivity refund = (OrderRefundActivity) Start.start(shadowOf(detail).getNextStartedActivity());
        refund.findViewById(R.id.mBtnRefund).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());

        refund.findViewById(R.id.mCheckBoxRefundReason).performClick(); // the first reason
        ((EditText) refund.findViewById(R.id.mEditTextRefundReason)).setText("译稿有误");
        refund.findViewById(R.id.mBtnRefund).performClick();
        await(refund::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());

        assertEquals("退款中", ((TextView) openDetail(orderNum).findViewById(R.id.mTextViewOrderStatus)).getText().toString());
    }

    @Test
    public void aConfirmedOrderIsCommentedWithTwoPhotosArrivingAsTwoFiles() throws Exception {
        String orderNum = deliveredOrder();
        OrderDetailActivity detail = openDetail(orderNum);
        detail.findViewById(R.id.mBtnOperation).performClick(); // 确认完成
        await(() -> "评价".equals(((TextView) detail.findViewById(R.id.mBtnOperation)).getText().toString()));
        detail.findViewById(R.id.mBtnOperation).performClick();
        OrderCommentActivity comment = (OrderCommentActivity) Start.start(shadowOf(detail).getNextStartedActivity());

        for (int slot : new int[] {R.id.mImgViewFirst, R.id.mImgViewSecond}) {
            File photo = File.createTempFile("photo", ".jpg", comment.getCacheDir());
            new FileOutputStream(photo).close();
            comment.findViewById(slot).performClick();
            Intent pick = shadowOf(comment).getNextStartedActivity();
            Intent picked = new Intent().putStringArrayListExtra("picker_result", new ArrayList<String>(Arrays.asList(photo.getPath())));
            shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, picked);
        }
        ((EditText) comment.findViewById(R.id.mEditTextComment)).setText("翻译很准确");
        comment.findViewById(R.id.mBtnCommit).performClick();
        await(() -> comment.mLLayoutCommentSuccess.getVisibility() == View.VISIBLE);

        int images = -1;
        for (JSONObject recorded : BackendServer.get().commentsBy(buyer.getUserId())) {
            if (orderNum.equals(recorded.getString("order_num"))) images = recorded.getInt("images");
        }
        assertEquals(2, images);
    }

    private OrderDetailActivity openDetail(String orderNum) {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        await(() -> list.orderAdapter.getCount() > 0);
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            if (orderNum.equals(((Order) list.orderAdapter.getItem(i)).getShopName())) {
                list.orderListView.performItemClick(null, i, i);
            }
        }
        OrderDetailActivity detail = (OrderDetailActivity) Start.start(shadowOf(list).getNextStartedActivity());
        await(() -> orderNum.equals(((TextView) detail.findViewById(R.id.mTextViewOrderNum)).getText().toString()));
        return detail;
    }

    /**
     * An order of product 1 that the buyer (13800000001, logged in) paid from the balance and its
     * translator (13800000002) took and delivered.
     */
    private String deliveredOrder() {
        UserInfo translator = login("13800000002");
        buyer = login("13800000001");
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(buyer);

        Reply added = new Reply();
        AddOrderRequest add = new AddOrderRequest(added);
        add.setUserId(buyer.getUserId());
        add.setToken(buyer.getPhone());
        add.setPhone(buyer.getName());
        add.setOrderType(1);
        add.setProductId(1);
        add.setTotalFontCount(100);
        add.prepareParams();
        String orderNum = ((OrderResult) added.await()).getOrderId();

        Reply paid = new Reply();
        BalancePayRequest pay = new BalancePayRequest(paid);
        pay.setUid(buyer.getUserId());
        pay.setToken(buyer.getPhone());
        pay.setPhone(buyer.getName());
        pay.setOrderNum(orderNum);
        pay.setPassword("654321");
        pay.prepareParams();
        paid.await();

        Reply agreed = new Reply();
        AgreeOrderRequest agree = new AgreeOrderRequest(agreed);
        agree.setUserId(translator.getUserId());
        agree.setToken(translator.getPhone());
        agree.setPhone(translator.getName());
        agree.setOrderNum(orderNum);
        agree.prepareParams();
        agreed.await();

        Reply delivered = new Reply();
        UploadOrderFileRequest deliver = new UploadOrderFileRequest(delivered);
        deliver.setUid(translator.getUserId());
        deliver.setToken(translator.getPhone());
        deliver.setPhone(translator.getName());
        deliver.setOrderNum(orderNum);
        deliver.setFileName("译稿.doc");
        deliver.setFileUrl("file/translation.doc");
        deliver.prepareParams();
        delivered.await();
        return orderNum;
    }

    private static UserInfo login(String phone) {
        Reply reply = new Reply();
        UserLoginRequest login = new UserLoginRequest(reply, true);
        login.setAccount(phone);
        login.setPassword("123456");
        login.prepareParams();
        return (UserInfo) reply.await();
    }

    /** The reply of the request it is given to. */
    private static class Reply extends RequestCallbackAdapter<Object> {
        Object result;
        boolean done;

        @Override
        public void onSuccess(Object o) {
            result = o;
            done = true;
        }

        Object await() {
            DeliveredOrderJobsTest.await(() -> done);
            return result;
        }
    }

    private static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Start.run(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
        }
    }
}
