/*
 * Takes an order passed in as a parcelable extra and lets the signed-in user pay it from account
 * balance, Alipay or WeChat Pay. onCreate loads the stored user and order, sends balance, order
 * and payment-key requests whose replies go to separate callback classes, and then binds the
 * views. The three pay rows act as a single choice that decides which channel the pay button runs.
 * Alipay and WeChat read their merchant keys from the shared paymentKeys map, while balance
 * payment compares the parsed balance with orderPrice and asks for a password in a dialog. WeChat
 * results come back through onWXPaymentResult, whose success branch calls updateOrderStatus to
 * open the result page or close this one.
 */
package com.renbetia.consumer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.AlipayPaymentKey;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumer.model.PayOrder;
import com.renbetia.consumer.model.WxPaymentKey;
import com.renbetia.consumer.wxapi.OnWXPaymentResultListener;
import com.renbetia.consumer.wxapi.WXPayEntryActivity;
import com.renbetia.consumeriw.R;

import java.util.HashMap;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AlipayHelper;
import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.BalancePayRequest;
import velvalia.obfuscated.PayConfigRequest;
import velvalia.obfuscated.PayHistoryRequest;
import velvalia.obfuscated.UserAccountInfoRequest;
import velvalia.obfuscated.WxPayHelper;
import velvalia.obfuscated.WxPayRequest;
import velvalia.obfuscated.WxPayResult;

public class PurchaseOrderPaymentActivity extends BaseActivity implements View.OnClickListener, OnWXPaymentResultListener {

	private Button backButton;
	private TextView titleView;

	private Button rechargeButton;// 充值按钮
	private TextView priceView;// 支付价格
	Button paymentButton;// 支付按钮
	TextView balancePayNote;// 余额支付提示

	private RelativeLayout balanceLayout;// 余额支付
	private RelativeLayout alipayLayout;// 支付宝支付
	private RelativeLayout wechatLayout;// 微信支付

	private CheckBox balanceCheckBox;
	private CheckBox alipayCheckBox;
	private CheckBox wechatCheckBox;

	UserInfo userInfo;

	/**
	 * Set when a pay attempt finds paymentKeys still null; while it is true, the pay button
	 * resends requestBalanceInfo instead of paying.
	 */
	boolean keysUnavailable = false;
	/**
	 * Raw map whose values are cast to AlipayPaymentKey under "alipay" and WxPaymentKey under
	 * "wxpay"; while it is null, both external channels stop with an error dialog.
	 */
	HashMap paymentKeys;
	private AlipayHelper alipayLauncher;
	WxPayHelper wxPayLauncher;

	/**
	 * Hold the most recently shown password and result dialogs; each new show replaces the earlier
	 * reference.
	 */
	Dialog balanceDialog;
	Dialog resultDialog;
	private WxPayRequest orderInfoRequest;
	private BalancePayRequest balancePayRequest;
	private UserAccountInfoRequest paymentKeysRequest;
	private PayConfigRequest balanceInfoRequest;
	private PayHistoryRequest wxPayRequest;

	NBOrderResult orderResult;
	private PayOrder payOrder = new PayOrder();
	/**
	 * Copied from the order total in saveContacts and left at 0 when no order extra arrived; it
	 * drives the balance check, the dialog amount and both external payment amounts.
	 */
	float orderPrice = 0.0f;

	/**
	 * Simple class name of the launching screen, read from the from_activity extra;
	 * updateOrderStatus compares it with PurchaseOrderDetailActivity.
	 */
	String fromActivity = "";

	/**
	 * Builds and shows a dialog with a transparent background around v and returns it, or returns
	 * null without showing anything when v is null. touch decides whether a tap outside dismisses
	 * it: the password dialog turns it off and the result dialog turns it on.
	 */
	public static Dialog showDialog(Context context, int theme, View v, boolean touch) {
		if (null == v) {
			return null;
		}
		Dialog dialog = new Dialog(context, theme);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
		dialog.setContentView(v);
		dialog.setCanceledOnTouchOutside(touch);
		dialog.show();
		return dialog;
	}

	/**
	 * Enables paying only when the balance string parses to at least price, and shows the recharge
	 * button otherwise. For example, price 12.5 with balance "10.00" gives 10.0 < 12.5, so pay is
	 * disabled and recharge is shown, while "20" enables pay and hides recharge.
	 */
	void refreshPayButtonState(float price, String balance) {
		// An empty balance, like one that fails to parse below, leaves both buttons as they were.
		if (!TextUtils.isEmpty(balance)) {
			try {
				float base = Float.valueOf(balance);
				if (base < price) {
					paymentButton.setEnabled(false);
					rechargeButton.setVisibility(View.VISIBLE);
				} else {
					paymentButton.setEnabled(true);
					rechargeButton.setVisibility(View.GONE);
				}
			} catch (NumberFormatException e) {
			}
		}
	}

	/**
	 * A null result is ignored. A payment started from PurchaseOrderDetailActivity moves on to
	 * PurchaseOrderResultActivity with the order attached, without finishing this screen; any
	 * other caller just closes this screen.
	 */
	void updateOrderStatus(NBOrderResult result) {
		if (null != result) {
			if (fromActivity.equals(PurchaseOrderDetailActivity.class.getSimpleName())) {
				Intent intent = new Intent(this, PurchaseOrderResultActivity.class);
				intent.putExtra("order_result", result);
				startActivity(intent);
			} else {
				finish();
			}
		}
	}

	/**
	 * Fills the shared result layout for two status codes. 2001 shows the failure icon and title,
	 * adds errCode as detail when it is not empty, and offers one centred confirm button; 2002
	 * shows the abandon-payment prompt with both buttons, the confirm one aligned right. Any other
	 * status shows the layout unchanged with no listeners set.
	 */
	void showResultDialog(String errCode, int status) {
		View view = View.inflate(this, R.layout.dialog_purchase_result, null);
		ImageView statusImgView = (ImageView) view.findViewById(R.id.mImgViewPurchaseStatus);
		TextView resultTitleView = (TextView) view.findViewById(R.id.mTextViewPurchaseResult);
		TextView resultContentView = (TextView) view.findViewById(R.id.mTextViewPurchaseErrorInfo);
		Button cancelButton = (Button) view.findViewById(R.id.mBtnCancel);
		Button ensureButton = (Button) view.findViewById(R.id.mBtnEnsure);
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) ensureButton.getLayoutParams();

		switch (status) {
		case 2001:// 支付失败
			statusImgView.setImageResource(R.drawable.ic_purchase_fail);
			resultTitleView.setText(R.string.purchase_result_error_title);
			if (!TextUtils.isEmpty(errCode)) {
				resultContentView.setText(errCode);
			}
			cancelButton.setVisibility(View.GONE);

			// addRule only changes the params object taken from the button, so setLayoutParams is
			// needed to apply the new position.
			param.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			ensureButton.setLayoutParams(param);
			ensureButton.setOnClickListener(new PaymentCancelListener(this));
			break;
		case 2002:// 取消支付
			statusImgView.setImageResource(R.drawable.ic_purchase_note);
			resultTitleView.setText(R.string.purchase_result_title);
			resultContentView.setText(R.string.purchase_result_cancle);
			cancelButton.setVisibility(View.VISIBLE);

			cancelButton.setOnClickListener(new PaymentDialogCancelListener(this));

			param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ensureButton.setLayoutParams(param);
			ensureButton.setOnClickListener(new PaymentBackListener(this));
			break;
		default:
			break;
		}
		resultDialog = showDialog(this, R.style.SetTimeDialog, view, true);
	}

	/**
	 * Sends a PayHistoryRequest for the current order with the given pay type, and its reply goes
	 * to PaymentQueryCallback. userInfo and orderResult must be non-null when this is called.
	 */
	void startWxPayment(int paymentType) {
		wxPayRequest = new PayHistoryRequest(new PaymentQueryCallback(this));
		wxPayRequest.setUserId(userInfo.getUserId());
		wxPayRequest.setToken(userInfo.getPhone());
		wxPayRequest.setPhone(userInfo.getName());
		wxPayRequest.setOrderNum(orderResult.getProductName());
		wxPayRequest.setPayType(paymentType);
		wxPayRequest.prepareParams();
	}

	/**
	 * Rereads the user from AppPrefs instead of using the field, so a cleared login leads to
	 * logout2 rather than a request. balancePayRequest only exists when saveContacts found both an
	 * order and a user.
	 */
	void balancePay(String password) {
		final UserInfo userInfo = AppPrefs.getInstance(this).getUserInfo();
		if (null == userInfo) {
			logout2();
		} else {
			balancePayRequest.setUid(userInfo.getUserId());
			balancePayRequest.setToken(userInfo.getPhone());
			balancePayRequest.setPhone(userInfo.getName());
			balancePayRequest.setOrderNum(orderResult.getProductName());
			balancePayRequest.setPassword(password);
			balancePayRequest.prepareParams();
		}
	}

	/**
	 * Loads the stored user, creates both payment helpers and reads the order extra. Only when
	 * both the order and the user exist does it record the price and source screen, fill payOrder
	 * and send the three requests. Without an order, orderPrice stays 0 and nothing is sent.
	 */
	private void saveContacts() {
		userInfo = AppPrefs.getInstance(this).getUserInfo();

		alipayLauncher = new AlipayHelper(this);
		wxPayLauncher = new WxPayHelper(this);

		orderResult = getIntent().getParcelableExtra("order_result");
		if (null != orderResult && null != userInfo) {
			fromActivity = getIntent().getStringExtra("from_activity");
			orderPrice = orderResult.getTotalPrice();

			payOrder.setRealName(userInfo.getRealName());
			payOrder.setOrderNo(orderResult.getOrderNo());
			payOrder.setProductName(orderResult.getProductName());
			payOrder.setPayType("2");

			// Created before any request goes out, so balancePay has a request object to fill.
			balancePayRequest = new BalancePayRequest(new PaymentBalanceCallback(this));

			requestBalanceInfo();
			requestOrderInfo();
			fetchPaymentKeys();

		}

	}

	/**
	 * Runs after saveContacts because it reads orderResult, orderPrice and userInfo; onCreate has
	 * already made sure userInfo is non-null. The last call sets the starting pay and recharge
	 * button state from the stored balance.
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("订单支付");

		rechargeButton = (Button) findViewById(R.id.mButtonRecharge);
		rechargeButton.setOnClickListener(this);

		priceView = (TextView) findViewById(R.id.mTextViewOrderPaymentPrice);
		if (null != orderResult) {
			// The label is the raw float total followed by the unit string, for example 12.5 plus
			// the unit, with no fixed decimal formatting.
			priceView.setText(orderResult.getTotalPrice() + getResources().getString(R.string.merchant_prod_price_unit));
		}

		balancePayNote = (TextView) findViewById(R.id.mTextViewBalancePayNote);

		balanceLayout = (RelativeLayout) findViewById(R.id.mRLayoutBalance);
		balanceLayout.setOnClickListener(this);
		alipayLayout = (RelativeLayout) findViewById(R.id.mRLayoutAlipay);
		alipayLayout.setOnClickListener(this);
		wechatLayout = (RelativeLayout) findViewById(R.id.mRLayoutWechat);
		wechatLayout.setOnClickListener(this);

		balanceCheckBox = (CheckBox) findViewById(R.id.mCheckBoxBalance);
		alipayCheckBox = (CheckBox) findViewById(R.id.mCheckBoxAlipay);
		wechatCheckBox = (CheckBox) findViewById(R.id.mCheckBoxWechat);

		paymentButton = (Button) findViewById(R.id.mBtnPayment);
		paymentButton.setOnClickListener(this);

		refreshPayButtonState(orderPrice, userInfo.bio);
	}

	/**
	 * Request code 1013 routes the recharge outcome to onActivityResult, which fetches the payment
	 * keys again after RESULT_OK.
	 */
	private void openRecharge() {
		Intent intent = new Intent(this, CashManageRechargeActivity.class);
		startActivityForResult(intent, 1013);
	}

	/**
	 * Hands the order back to NBProductDetailActivity and finishes this screen, so going back from
	 * the detail page does not return here.
	 */
	final void openProductDetail() {
		Intent intent = new Intent(this, NBProductDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		intent.putExtra("order_result", orderResult);
		startActivity(intent);
		finish();
	}

	/**
	 * The checkbox order decides the channel: balance first, then Alipay, and WeChat in every
	 * other case, including when no box is checked.
	 */
	final void payWithSelectedChannel() {
		if (balanceCheckBox.isChecked()) {
			payWithBalanceChannel();// 余额支付
		} else if (alipayCheckBox.isChecked()) {
			payWithAlipay();// 支付宝支付
		} else {
			payWithWechat();// 微信支付
		}
	}

	/**
	 * Parses the stored balance with 0 as the fallback, so an empty or unparsable value counts as
	 * no money. With orderPrice 12.5 that opens recharge; only a balance of at least the price
	 * reaches the password dialog.
	 */
	private void payWithBalanceChannel() {
		float balance = 0f;
		if (!TextUtils.isEmpty(userInfo.getBio())) {
			try {
				balance = Float.valueOf(userInfo.getBio());
			} catch (NumberFormatException e) {
			}
		}
		if (balance < orderPrice) { // 余额不足，去充值
			// This uses startActivity rather than openRecharge, so returning from this recharge
			// does not trigger the key refetch in onActivityResult.
			startRecharge();
			return;
		}

		showBalancePasswordDialog();
	}

	/**
	 * With no keys loaded, sets keysUnavailable, shows the error and restores the pay button.
	 * Otherwise it formats the amount to two decimals (12.5 becomes "12.50") and sends the outcome
	 * to AlipayResultHandler.
	 */
	private void payWithAlipay() {
		if (null == paymentKeys) {
			keysUnavailable = true;
			showError("支付失败", "支付异常！请检测网络并重试");
			resetPayButton();
		} else {
			AlipayPaymentKey alipayPaymentKey = (AlipayPaymentKey) paymentKeys.get("alipay");
			if (null != alipayPaymentKey) {
				String orderName = String.format("源语言%s\t目标语言%s", orderResult.getCreateTime(), orderResult.getPayMethod());
				String orderDesc = orderName + orderResult.getRemark();
				alipayLauncher.pay(orderName, orderDesc, String.format("%.2f", orderPrice), orderResult.getProductName(), alipayPaymentKey.getPartner(), alipayPaymentKey.getSellerId(), alipayPaymentKey.getPrivateKey(),
						alipayPaymentKey.getNotifyUrl(), new AlipayResultHandler(this));
			}
		}

	}

	/**
	 * Follows the Alipay path but uses the "wxpay" key, the order number and the amount in whole
	 * cents: Math.round(12.5 * 100) gives 1250. No handler is passed; the outcome arrives through
	 * onWXPaymentResult once the WeChat row has registered this activity.
	 */
	private void payWithWechat() {
		if (null == paymentKeys) {
			keysUnavailable = true;
			showError("支付失败", "支付异常！请检测网络并重试");
			resetPayButton();
		} else {
			WxPaymentKey wxPaymentKey = (WxPaymentKey) paymentKeys.get("wxpay");
			if (null != wxPaymentKey) {
				String orderName = String.format("源语言%s\t目标语言%s", orderResult.getCreateTime(), orderResult.getPayMethod());
				String orderDesc = orderName + orderResult.getRemark();
				wxPayLauncher.startPay(orderName, orderDesc, orderResult.getOrderNo(), orderResult.getProductName(), Math.round(orderPrice * 100), wxPaymentKey.getAppId(), wxPaymentKey.getMchId(),
						wxPaymentKey.getApiKey(), null);
			}
		}

	}

	/**
	 * Returns the pay button from its in-progress state to the idle label and makes it clickable
	 * again.
	 */
	final void resetPayButton() {
		paymentButton.setText(R.string.purchase_order_payment_ensure);
		paymentButton.setEnabled(true);
	}

	private void startRecharge() {
		Intent intent = new Intent(this, CashManageRechargeActivity.class);
		startActivity(intent);
	}

	/**
	 * 显示输入支付密码的对话框
	 */

	private void showBalancePasswordDialog() {
		View view = View.inflate(this, R.layout.dialog_balance_payment, null);
		TextView mBtnSetPayPwd = (TextView) view.findViewById(R.id.mBtnSetPayPwd);
		TextView mBtnSetForgetPwd = (TextView) view.findViewById(R.id.mBtnSetForgetPwd);
		TextView moneyView = (TextView) view.findViewById(R.id.money_tv);
		mBtnSetPayPwd.setOnClickListener(new SetDealPasswordListener(this));
		mBtnSetForgetPwd.setOnClickListener(new ForgetDealPasswordListener(this));
		// Two decimals plus the yuan sign, so 12.5 is shown as "12.50元".
		moneyView.setText(String.format("%.2f元", orderPrice));

		EditText mEditPassword = (EditText) view.findViewById(R.id.pay_password_edi);
		view.findViewById(R.id.cacle_btn).setOnClickListener(new PaymentResetListener(this));
		// The confirm listener receives the password field itself, so it can read the text when
		// pressed rather than now.
		view.findViewById(R.id.sure_btn).setOnClickListener(new DealPasswordConfirmListener(this,mEditPassword));
		// A tap outside does not close this dialog, unlike the result dialog.
		balanceDialog = showDialog(this, R.style.SetTimeDialog, view, false);
	}

	/**
	 * Sends the key request only when a user is loaded, and its reply goes to
	 * PaymentAccountInfoCallback. It runs at start-up and again after a successful recharge.
	 */
	private void fetchPaymentKeys() {
		if (null != userInfo) {
			paymentKeysRequest = new UserAccountInfoRequest(new PaymentAccountInfoCallback(this));
			paymentKeysRequest.setUid(userInfo.getUserId());
			paymentKeysRequest.setToken(userInfo.getPhone());
			paymentKeysRequest.setPhone(userInfo.getName());
			paymentKeysRequest.prepareParams();
		}
	}

	/**
	 * Sends a WxPayRequest whose reply goes to PaymentSignatureCallback; userInfo and orderResult
	 * must both be set.
	 */
	private void requestOrderInfo() {
		orderInfoRequest = new WxPayRequest(new PaymentSignatureCallback(this));
		orderInfoRequest.setUid(userInfo.getUserId());
		orderInfoRequest.setToken(userInfo.getPhone());
		orderInfoRequest.setPhone(userInfo.getName());
		orderInfoRequest.setOrderNum(orderResult.getProductName());
		orderInfoRequest.prepareParams();
	}

	/**
	 * Sends a PayConfigRequest whose reply goes to PaymentOrderCallback. Besides start-up, the pay
	 * button resends it while keysUnavailable is set.
	 */
	private void requestBalanceInfo() {
		balanceInfoRequest = new PayConfigRequest(this, new PaymentOrderCallback(this));
		balanceInfoRequest.setUserId(userInfo.getUserId());
		balanceInfoRequest.setToken(userInfo.getPhone());
		balanceInfoRequest.setPhone(userInfo.getName());
		balanceInfoRequest.prepareParams();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 1013 from openRecharge is handled; a cancelled recharge leaves the keys as
		// they are.
		switch (requestCode) {
		case 1013:
			if (resultCode == RESULT_OK) {
				fetchPaymentKeys();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			// Top-bar back asks for confirmation through the 2002 dialog instead of leaving
			// directly.
			showResultDialog(null, 2002);
			break;
		case R.id.mRLayoutBalance:
			// Choosing balance applies the balance check again, so the pay button can end up
			// disabled with recharge shown.
			refreshPayButtonState(orderPrice, userInfo.bio);
			balanceCheckBox.setChecked(true);
			alipayCheckBox.setChecked(false);
			wechatCheckBox.setChecked(false);
			paymentButton.setText(R.string.purchase_order_payment_ensure);
			break;
		case R.id.mRLayoutAlipay:
			balanceCheckBox.setChecked(false);
			alipayCheckBox.setChecked(true);
			wechatCheckBox.setChecked(false);
			paymentButton.setText(R.string.purchase_order_payment_ensure);
			// External channels do not depend on the balance, so they undo whatever the balance
			// check set.
			paymentButton.setEnabled(true);
			rechargeButton.setVisibility(View.GONE);
			break;
		case R.id.mRLayoutWechat:
			// Registers this activity for WeChat results before a WeChat payment can start;
			// onWXPaymentResult clears the registration again.
			WXPayEntryActivity.setOnWXPaymentResultListener(this);
			balanceCheckBox.setChecked(false);
			alipayCheckBox.setChecked(false);
			wechatCheckBox.setChecked(true);
			paymentButton.setText(R.string.purchase_order_payment_ensure);
			paymentButton.setEnabled(true);
			rechargeButton.setVisibility(View.GONE);
			break;
		case R.id.mButtonRecharge:
			// Reloads the user so that a cleared login goes to logout2 instead of recharge.
			userInfo = AppPrefs.getInstance(this).getUserInfo();
			if (null == userInfo) {
				logout2();
			} else {
				openRecharge();
			}
			break;
		case R.id.mBtnPayment:
			// Disabling the button blocks repeated taps while a payment is starting;
			// resetPayButton is what restores it.
			paymentButton.setText("支付中..");
			paymentButton.setEnabled(false);
			if (keysUnavailable) {
				requestBalanceInfo();
			} else {
				payWithSelectedChannel();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_order_payment);

		// saveContacts must run before the null check and initViews because it loads userInfo and
		// orderResult. Without a stored user the screen hands off to logout2 and never binds its
		// views.
		saveContacts();
		if (null == userInfo) {
			logout2();
			return;
		}
		initViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		// Back on key-down opens the abandon-payment dialog and consumes the event; other key
		// events go to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				showResultDialog(null, 2002);
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	public void onWXPaymentResult(WxPayResult result) {
		// 5: WeChat pay response
		if (result.getType() == 5) {
			// errCode 0 means success: the result screen is opened or this one finished, and then
			// a PayHistoryRequest with pay type 2 is sent. -1 shows a dialog with
			// result.statusCode as the status, so only 2001 or 2002 get a prepared layout. -2
			// shows no dialog.
			if (result.errCode == 0) {
				updateOrderStatus(orderResult);
				startWxPayment(2);
			} else if (result.errCode == -1) {
				showResultDialog(getResources().getString(R.string.purchase_result_error_title), result.statusCode);
			} else if (result.errCode == -2) {
				// the wx_payment is cancelled.
			}

			// Every type-5 result restores the pay button, whatever its errCode.
			resetPayButton();
		}
	
		// The listener is cleared for every result, whatever its type, so another WeChat attempt
		// needs the WeChat row tapped again to register.
		WXPayEntryActivity.setOnWXPaymentResultListener(null);
	}

}
