package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.JobSupport;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import obtevo.nblibrary.model.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;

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
        JobSupport.newUserStores();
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
        return JobSupport.deliveredOrder(buyer, translator);
    }
}
