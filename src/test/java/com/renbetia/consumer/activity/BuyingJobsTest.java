package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.awaitStarted;
import static com.renbetia.consumer.JobSupport.balance;
import static com.renbetia.consumer.JobSupport.login;
import static com.renbetia.consumer.JobSupport.register;
import static com.renbetia.consumer.JobSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.JobSupport.Reply;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.CouponInfo;
import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.OrderDetailRequest;
import velvalia.obfuscated.ReceiveCouponRequest;

/** Buying a written and an interpretation product through the purchase, confirm, payment and result screens, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuyingJobsTest {

    private Application app;
    private UserInfo user;

    @Before
    public void logIn() {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        user = login("13800000001");
        AppPrefs.getInstance(app).setUserInfo(user);
    }

    @Test
    public void writtenProductWithACouponIsPaidByBalanceAtTheAmountAfterTheCoupon() {
        redeem("NB2016"); // 20 off; the buyer's WELCOME10 stays for the other tests
        float before = balance(user);
        PurchaseActivity purchase = buy("1");
        purchase.wordCountEdit.setText("1000"); // 1000 characters at 0.12
        purchase.findViewById(R.id.mBtnEnsure).performClick();

        PurchaseOrderDetailActivity confirm = (PurchaseOrderDetailActivity) Start.start(awaitStarted(purchase));
        await(() -> !confirm.couponList.isEmpty());
        confirm.findViewById(R.id.mBtnSelectCoupon).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        NBActivityCoupons coupons = (NBActivityCoupons) Start.start(pick);
        for (int i = 0; i < coupons.couponAdapter.getCount(); i++) {
            if ("NB2016".equals(((CouponInfo) coupons.couponAdapter.getItem(i)).getThumbnail())) {
                ((ListView) coupons.findViewById(R.id.mListViewCoupons)).performItemClick(null, i, i);
            }
        }
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("100.00元", text(confirm, R.id.mTextViewTotalPrice));
        confirm.findViewById(R.id.mBtnPayment).performClick();

        PurchaseOrderPaymentActivity pay = (PurchaseOrderPaymentActivity) Start.start(awaitStarted(confirm));
        await(() -> pay.balancePayNote.getText().length() > 0);
        assertEquals("100.0元", text(pay, R.id.mTextViewOrderPaymentPrice));
        pay.findViewById(R.id.mRLayoutBalance).performClick();
        pay.findViewById(R.id.mBtnPayment).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("100.00元", ((TextView) password.findViewById(R.id.money_tv)).getText().toString());
        ((EditText) password.findViewById(R.id.pay_password_edi)).setText("654321");
        password.findViewById(R.id.sure_btn).performClick();
        Activity result = Start.start(awaitStarted(pay));
        assertEquals(before - 100f, balance(user), 0.001f);

        result.findViewById(R.id.mBtnOrderDetail).performClick(); // 查看订单
        NBProductDetailActivity ordered = (NBProductDetailActivity) Start.start(shadowOf(result).getNextStartedActivity());
        await(() -> ordered.product != null);
        assertEquals("英文合同翻译", text(ordered, R.id.mTextViewTitle));
    }

    @Test
    public void interpretationOrderHasTheChosenAreaAndTheTypedStreetAsItsAddress() {
        UserInfo buyer = register("13900002201"); // no coupon for the confirm screen to take
        AppPrefs.getInstance(app).setUserInfo(buyer);
        PurchaseActivity purchase = buy("4");
        purchase.interpretAddressView.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnSubmit).performClick();
        String area = purchase.interpretAddressView.getText().toString();
        ((EditText) purchase.findViewById(R.id.mEditTextInterpretDetailAddress)).setText("建国路88号");
        ((EditText) purchase.findViewById(R.id.mEditTextWorkHours)).setText("3");
        purchase.findViewById(R.id.mBtnEnsure).performClick();
        PurchaseOrderDetailActivity confirm = (PurchaseOrderDetailActivity) Start.start(awaitStarted(purchase));
        confirm.findViewById(R.id.mBtnPayment).performClick();

        NBOrderResult placed = awaitStarted(confirm).getParcelableExtra("order_result");
        Reply reply = new Reply();
        OrderDetailRequest detail = new OrderDetailRequest(reply);
        detail.setUid(buyer.getUserId());
        detail.setToken(buyer.getPhone());
        detail.setOrderNum(placed.getOrderNo());
        assertEquals(area + "建国路88号", ((Order) reply.send(detail)).getSellerAddress());
    }

    /** The purchase screen that the product page's 立即购买 opens, once it has the product. */
    private PurchaseActivity buy(String productId) {
        Intent page = new Intent(app, NBProductDetailActivity.class).putExtra("related_prod_id", productId);
        NBProductDetailActivity product = Robolectric.buildActivity(NBProductDetailActivity.class, page).setup().get();
        await(() -> product.product != null);
        ((ProductJsBridge) shadowOf(product.webView).getJavascriptInterface("JsInteraction")).buyProduct(productId);
        PurchaseActivity purchase = (PurchaseActivity) Start.start(shadowOf(product).getNextStartedActivity());
        await(() -> purchase.productInfo != null);
        return purchase;
    }

    private void redeem(String couponNum) {
        Reply reply = new Reply();
        ReceiveCouponRequest request = new ReceiveCouponRequest(reply);
        request.setUid(user.getUserId());
        request.setToken(user.getPhone());
        request.setPhone(user.getName());
        request.setCouponNum(couponNum);
        reply.send(request);
    }
}
