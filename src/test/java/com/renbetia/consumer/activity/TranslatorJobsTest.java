package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.deliveredOrder;
import static com.renbetia.consumer.JobSupport.errorMessage;
import static com.renbetia.consumer.JobSupport.login;
import static com.renbetia.consumer.JobSupport.paidOrder;
import static com.renbetia.consumer.JobSupport.scrollToTheEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.JobSupport.Reply;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ApplyRefundRequest;
import velvalia.obfuscated.OrderDoneRequest;
import velvalia.obfuscated.SubmitCommentRequest;

/** The translator's orders and comments (user 2's shop), from the translator's personal page. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorJobsTest {

    private final Reply reply = new Reply();
    private UserInfo buyer;
    private UserInfo translator;

    @Before
    public void logIn() {
        BackendServer.start();
        buyer = login("13800000001");
        translator = login("13800000002");
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(translator);
    }

    @Test
    public void acceptingFromARowListsEachOrderOnce() {
        String orderNum = order("2");
        NBTranslatorOrderListActivity list = (NBTranslatorOrderListActivity) open(R.id.mTextViewOrdersManage);
        await(() -> list.orderAdapter.getCount() > 0);
        int count = list.orderAdapter.getCount();

        ListView rows = (ListView) list.findViewById(R.id.mListViewOrders);
        list.orderAdapter.getView(rowOf(list, orderNum), null, rows).findViewById(R.id.mBtnOperation).performClick();
        await(() -> statusesOf(list, orderNum).contains("4"));
        assertEquals(Arrays.asList("4"), statusesOf(list, orderNum));
        assertEquals(count, list.orderAdapter.getCount());
    }

    @Test
    public void scrollingToTheEndOfTheOrdersListsEachOrderOnce() {
        String orderNum = order("2");
        NBTranslatorOrderListActivity list = (NBTranslatorOrderListActivity) open(R.id.mTextViewOrdersManage);
        await(() -> list.orderAdapter.getCount() > 0);

        scrollToTheEnd((ListView) list.findViewById(R.id.mListViewOrders));
        await(() -> !list.loading);
        assertEquals(1, statusesOf(list, orderNum).size());
    }

    @Test
    public void refusingAnOrderAndAgreeingARefundFromTheOrderDetail() {
        String paid = order("2");
        String refund = order("34");
        NBTranslatorOrderListActivity list = (NBTranslatorOrderListActivity) open(R.id.mTextViewOrdersManage);
        await(() -> list.orderAdapter.getCount() > 0);

        NBTranslatorOrderDetailActivity detail = detail(list, paid);
        detail.findViewById(R.id.mBtnCancel).performClick(); // 拒单
        await(() -> "30".equals(detail.order.getStatus()));

        NBTranslatorOrderDetailActivity refundDetail = detail(list, refund);
        Button operation = (Button) refundDetail.findViewById(R.id.mBtnOperation);
        assertEquals("同意退款", operation.getText().toString());
        operation.performClick();
        await(() -> "35".equals(refundDetail.order.getStatus()));
    }

    @Test
    public void aTranslationThatCannotBeOpenedIsNotUploadedAsTheOneBefore() throws Exception {
        String orderNum = order("2");
        NBTranslatorOrderListActivity list = (NBTranslatorOrderListActivity) open(R.id.mTextViewOrdersManage);
        await(() -> list.orderAdapter.getCount() > 0);
        NBTranslatorOrderDetailActivity detail = detail(list, orderNum);
        detail.findViewById(R.id.mBtnOperation).performClick(); // 接单
        await(() -> "4".equals(detail.order.getStatus()) && !detail.loading);

        File translation = File.createTempFile("translation", ".doc", detail.getCacheDir());
        Files.write(translation.toPath(), "译文".getBytes("UTF-8"));
        pickTranslation(detail, translation.getPath());
        assertNull(errorMessage(detail));

        pickTranslation(detail, new File(detail.getCacheDir(), "removed.doc").getPath());
        assertEquals("上传译稿失败！请重试", errorMessage(detail));
    }

    @Test
    public void badCommentsFilterListsOnlyTheOneStarCommentWithItsRating() {
        comment(order("20"), "1.0", "交付太慢了");
        comment(order("20"), "5.0", "译文非常专业");
        NBMerchantCommentsActivity comments = (NBMerchantCommentsActivity) open(R.id.mTextViewCommentsManage);
        await(() -> contents(comments).contains("译文非常专业")); // 好评, checked at first
        assertFalse(contents(comments).contains("交付太慢了"));

        comments.findViewById(R.id.mRadioBtnBadComment).performClick();
        await(() -> contents(comments).contains("交付太慢了"));
        assertEquals(Arrays.asList("交付太慢了"), contents(comments));
        assertEquals(1f, ((RatingBar) row(comments, 0).findViewById(R.id.mRatingBarTotalAverage)).getRating(), 0f);
    }

    @Test
    public void replyingToACommentNeedsItsTextAndShowsOnTheList() {
        comment(order("20"), "4.0", "准时交稿");
        NBMerchantCommentsActivity comments = (NBMerchantCommentsActivity) open(R.id.mTextViewCommentsManage);
        await(() -> contents(comments).contains("准时交稿"));
        int position = contents(comments).indexOf("准时交稿");

        ((ListView) comments.findViewById(R.id.mListViewMerchantComments)).performItemClick(null, position, position);
        NBMerchantReplyCommentActivity replyScreen = (NBMerchantReplyCommentActivity) Start.start(shadowOf(comments).getNextStartedActivityForResult().intent);
        replyScreen.findViewById(R.id.mBtnCommit).performClick();
        assertEquals("请先输入回复评论", ShadowToast.getTextOfLatestToast());
        ((EditText) replyScreen.findViewById(R.id.mEditTextReplyComment)).setText("感谢您的评价");
        replyScreen.findViewById(R.id.mBtnCommit).performClick();
        await(replyScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(replyScreen).getResultCode());

        new MerchantCommentsRefreshListener(comments).onRefresh();
        await(() -> "回复：感谢您的评价".equals(((TextView) row(comments, position).findViewById(R.id.mTextViewMerchantReply)).getText().toString()));
    }

    // ---- screens ----

    /** Opens a screen from the translator's personal page by tapping one of its rows. */
    private static Activity open(int rowId) {
        Activity personal = Robolectric.buildActivity(NBMerchantPersonalInfoActivity.class).setup().get();
        personal.findViewById(rowId).performClick();
        return Start.start(shadowOf(personal).getNextStartedActivity());
    }

    /** Taps the upload row and picks the file in the photo picker. */
    private static void pickTranslation(NBTranslatorOrderDetailActivity detail, String path) {
        detail.findViewById(R.id.mFLayoutUploadTranslatedFile).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picker_result", new ArrayList<String>(Arrays.asList(path))));
        Start.run(1000);
    }

    private static NBTranslatorOrderDetailActivity detail(NBTranslatorOrderListActivity list, String orderNum) {
        int position = rowOf(list, orderNum);
        ((ListView) list.findViewById(R.id.mListViewOrders)).performItemClick(null, position, position);
        NBTranslatorOrderDetailActivity detail = (NBTranslatorOrderDetailActivity) Start.start(shadowOf(list).getNextStartedActivity());
        await(() -> !detail.loading);
        return detail;
    }

    private static int rowOf(NBTranslatorOrderListActivity list, String orderNum) {
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            if (orderNum.equals(((Order) list.orderAdapter.getItem(i)).getOrderNumber())) return i;
        }
        throw new AssertionError(orderNum + " not listed");
    }

    /** The status of each row listing the order. */
    private static List<String> statusesOf(NBTranslatorOrderListActivity list, String orderNum) {
        List<String> statuses = new ArrayList<String>();
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            Order order = (Order) list.orderAdapter.getItem(i);
            if (orderNum.equals(order.getOrderNumber())) statuses.add(order.getStatus());
        }
        return statuses;
    }

    private static View row(NBMerchantCommentsActivity comments, int position) {
        return comments.commentAdapter.getView(position, null, (ListView) comments.findViewById(R.id.mListViewMerchantComments));
    }

    /** The comment texts the list shows. */
    private static List<String> contents(NBMerchantCommentsActivity comments) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < comments.commentAdapter.getCount(); i++) {
            texts.add(((TextView) row(comments, i).findViewById(R.id.mTextViewContentOfCommented)).getText().toString());
        }
        return texts;
    }

    // ---- the buyer's and the translator's requests that bring an order to a status ----

    /** A new order of product 1 (user 2's shop) paid by user 1 and taken on to status 2, 34 or 20. */
    private String order(String status) {
        if ("2".equals(status)) return paidOrder(buyer);
        String orderNum = deliveredOrder(buyer, translator);

        if ("34".equals(status)) {
            ApplyRefundRequest refund = new ApplyRefundRequest(reply);
            refund.setUserId(buyer.getUserId());
            refund.setToken(buyer.getPhone());
            refund.setAccount(buyer.getName());
            refund.setOrderNum(orderNum);
            refund.setDesc("译文有误");
            reply.send(refund);
        } else {
            OrderDoneRequest done = new OrderDoneRequest(reply);
            done.setUid(buyer.getUserId());
            done.setToken(buyer.getPhone());
            done.setAccount(buyer.getName());
            done.setOrderNum(orderNum);
            reply.send(done);
        }
        return orderNum;
    }

    private void comment(String orderNum, String stars, String text) {
        SubmitCommentRequest comment = new SubmitCommentRequest(reply);
        comment.setMemberId("" + buyer.getUserId());
        comment.setAppKey(buyer.getToken());
        comment.setOrderId(orderNum);
        comment.setContent(text);
        comment.setStarNum(stars);
        reply.send(comment);
    }
}
