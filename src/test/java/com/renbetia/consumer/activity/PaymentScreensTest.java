package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.addOrder;
import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.awaitStarted;
import static com.renbetia.consumer.JobSupport.balance;
import static com.renbetia.consumer.JobSupport.errorMessage;
import static com.renbetia.consumer.JobSupport.login;
import static com.renbetia.consumer.JobSupport.register;
import static com.renbetia.consumer.JobSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.wxapi.WXPayEntryActivity;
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

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.WxApi;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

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
	public void balancePayRefusesWrongPasswordAndPaysWithRightOne() {
		String orderNum = addOrder(user, 1000); // 1000 characters at 0.12 = 120.00
		PurchaseOrderPaymentActivity pay = openPayment(orderNum, 120f);
		float before = balance(user);

		pay.findViewById(R.id.mRLayoutBalance).performClick();
		enterPassword(pay, "111111");
		await(() -> "交易密码错误".equals(resultDialogText()));
		assertNull(shadowOf(pay).getNextStartedActivity());

		enterPassword(pay, "654321");
		Intent result = awaitStarted(pay);
		assertEquals(PurchaseOrderResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(orderNum, ((NBOrderResult) result.getParcelableExtra("order_result")).getProductName());
		assertEquals(before - 120f, balance(user), 0.001f);
		Activity shown = Robolectric.buildActivity(PurchaseOrderResultActivity.class, result).setup().get();
		assertEquals(app.getString(R.string.purchase_result_success), text(shown, R.id.mTextViewCenterTitle));
	}

	@Test
	public void alipayAndWechatAnswerUnpaid() {
		PurchaseOrderPaymentActivity pay = openPayment(addOrder(user, 100), 12f);

		pay.findViewById(R.id.mRLayoutAlipay).performClick();
		pay.findViewById(R.id.mBtnPayment).performClick();
		await(() -> "支付宝支付失败！".equals(errorMessage(pay)));

		pay.findViewById(R.id.mRLayoutWechat).performClick();
		pay.findViewById(R.id.mBtnPayment).performClick();
		await(() -> "支付异常！请检测网络并重试".equals(errorMessage(pay))); // WxPayHelper's own check: no keys
		assertFalse(pay.paymentButton.isEnabled());
		answerFromWechat(-2);
		assertTrue(pay.paymentButton.isEnabled());
		assertFalse(pay.isFinishing());
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void wechatIsAskedForTheWholePriceInFen() {
		UserInfo buyer = register("13900007102");
		AppPrefs.getInstance(app).setUserInfo(buyer);
		PurchaseOrderPaymentActivity pay = openPayment(addOrder(buyer, 35), 4.2f); // 35 characters at 0.12 = 4.20

		pay.findViewById(R.id.mRLayoutWechat).performClick();
		pay.findViewById(R.id.mBtnPayment).performClick();
		await(() -> "支付异常！请检测网络并重试".equals(errorMessage(pay)));
		assertEquals("420", pay.wxPayLauncher.totalFee);
	}

	@Test
	public void paidWechatAnswerReachesTheOrder() {
		String orderNum = addOrder(user, 100);
		PurchaseOrderPaymentActivity pay = openPayment(orderNum, 12f);

		pay.findViewById(R.id.mRLayoutWechat).performClick();
		BackendServer.get().setPaidByChannel(orderNum); // WeChat's own notice to the server
		answerFromWechat(0);

		Intent result = shadowOf(pay).getNextStartedActivity();
		assertEquals(PurchaseOrderResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(orderNum, ((NBOrderResult) result.getParcelableExtra("order_result")).getProductName());
	}

	@Test
	public void shortBalanceOffersRechargeWhichReturnsWithItsOwnCode() {
		float before = balance(user);
		int fonts = (int) (before / 0.12f) + 1000;
		PurchaseOrderPaymentActivity pay = openPayment(addOrder(user, fonts), fonts * 0.12f);
		assertEquals(View.VISIBLE, pay.findViewById(R.id.mButtonRecharge).getVisibility());
		assertFalse(pay.paymentButton.isEnabled());

		pay.findViewById(R.id.mButtonRecharge).performClick();
		ShadowActivity.IntentForResult forResult = shadowOf(pay).getNextStartedActivityForResult();
		assertEquals(CashManageRechargeActivity.class.getName(), forResult.intent.getComponent().getClassName());
		assertEquals(1013, forResult.requestCode);

		CashManageRechargeActivity recharge = Robolectric.buildActivity(CashManageRechargeActivity.class, forResult.intent).setup().get();
		await(() -> recharge.paymentMethods != null);
		recharge.moneyInput.setText("300");
		recharge.findViewById(R.id.mRLayoutWechat).performClick();
		recharge.findViewById(R.id.mBtnEnsure).performClick();
		await(() -> recharge.rechargeInfo != null);
		BackendServer.get().setPaidByChannel(recharge.rechargeInfo.getRemark());
		answerFromWechat(0);
		assertTrue(recharge.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
		await(() -> Math.abs(balance(user) - (before + 300f)) < 0.001f);

		shadowOf(pay).receiveResult(forResult.intent, Activity.RESULT_OK, null);
		await(() -> pay.paymentButton.isEnabled());
		assertEquals(View.GONE, pay.findViewById(R.id.mButtonRecharge).getVisibility());
	}

	private PurchaseOrderPaymentActivity openPayment(String orderNum, float price) {
		NBOrderResult order = new NBOrderResult();
		order.setOrderNo(orderNum);
		order.setProductName(orderNum);
		order.setTotalPrice(price);
		Intent intent = new Intent(app, PurchaseOrderPaymentActivity.class).putExtra("order_result", order)
				.putExtra("from_activity", PurchaseOrderDetailActivity.class.getSimpleName());
		PurchaseOrderPaymentActivity pay = Robolectric.buildActivity(PurchaseOrderPaymentActivity.class, intent).setup().get();
		await(() -> pay.paymentKeys != null && pay.balancePayNote.getText().length() > 0);
		return pay;
	}

	private void enterPassword(PurchaseOrderPaymentActivity pay, String password) {
		pay.findViewById(R.id.mBtnPayment).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.pay_password_edi)).setText(password);
		dialog.findViewById(R.id.sure_btn).performClick();
	}

	/** WeChat starts the app's pay entry screen with its answer, as WxApi's stand-in does. */
	private void answerFromWechat(int errCode) {
		Intent answer = new Intent(app, WXPayEntryActivity.class).putExtra(WxApi.EXTRA_TYPE, WxApi.TYPE_PAY)
				.putExtra(WxApi.EXTRA_ERR_CODE, errCode);
		Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the last payment-result dialog shown. */
	private static String resultDialogText() {
		String message = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			View view = dialog.findViewById(R.id.mTextViewPurchaseErrorInfo);
			if (view != null) {
				message = ((TextView) view).getText().toString();
			}
		}
		return message;
	}
}
