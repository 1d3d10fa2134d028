/*
 * Tops up the user's balance through Alipay or WeChat Pay. onCreate sends a payment config
 * request, and paymentMethods must be filled before a recharge can go out. While it is null, an
 * ensure tap sets a pending flag, and the next tap reloads the config instead of paying. Tapping
 * ensure checks the amount and sends a recharge request, and payByType starts the chosen method
 * with the order info. Alipay pays directly with the key from the config. WeChat first fetches
 * payment parameters through WxPayRequest and reports back in onWXPaymentResult; on success, the
 * order status is submitted and the screen closes with RESULT_OK.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.model.AlipayPaymentKey;
import com.renbetia.consumer.model.CashManageRechargeInfo;
import com.renbetia.consumer.wxapi.OnWXPaymentResultListener;
import com.renbetia.consumer.wxapi.WXPayEntryActivity;
import com.renbetia.consumeriw.R;

import java.util.HashMap;
import java.util.Locale;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.AlipayHelper;
import velvalia.obfuscated.PayConfigRequest;
import velvalia.obfuscated.RechargeRequest;
import velvalia.obfuscated.RechargeStatusRequest;
import velvalia.obfuscated.WxPayHelper;
import velvalia.obfuscated.WxPayRequest;
import velvalia.obfuscated.WxPayResult;

public class CashManageRechargeActivity extends BaseActivity implements View.OnClickListener, OnWXPaymentResultListener {

    private static final String TAG = CashManageRechargeActivity.class.getSimpleName();

    /**
     * Read once in saveContacts. Every request below takes the user id and credentials from this
     * copy rather than from AppPrefs again.
     */
    private UserInfo userInfo;
    private AlipayHelper rechargeRequest;
    WxPayHelper wxPayRequest;
    /**
     * Raw map of payment configs. payByType reads the Alipay key from the "alipay" entry, and a
     * null map blocks rechargeByAmount.
     */
    HashMap paymentMethods;
    /**
     * Order info that onWXPaymentResult reads on success to get the order number. It is separate
     * from the info argument that payByType receives.
     */
    CashManageRechargeInfo rechargeInfo;
    private WxPayRequest wechatPayRequest;
    private PayConfigRequest rechargeInfoRequest;
    private RechargeRequest rechargeSubmitRequest;
    private RechargeStatusRequest rechargeOrderRequest;

    private Button backButton;
    private TextView titleText;
    EditText moneyInput;
    private RelativeLayout alipayLayout;
    private RelativeLayout wechatLayout;
    CheckBox alipayCheck;
    private CheckBox wechatCheck;
    Button ensureButton;

    // Set when the payment config was missing; the ensure button then reloads it.
    boolean hasPendingOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_manager_recharge);
        saveContacts();
        initViews();
    }

    /**
     * userInfo has to be read before loadRechargeInfo runs, because that method takes the user id
     * from it.
     */
    private void saveContacts() {
        userInfo = AppPrefs.getInstance(this).getUserInfo();
        rechargeRequest = new AlipayHelper(this);
        wxPayRequest = new WxPayHelper(this);
        rechargeSubmitRequest = new RechargeRequest(new RechargeInfoCallback(this));
        rechargeOrderRequest = new RechargeStatusRequest(new RechargeStatusCallback(this));
        loadRechargeInfo();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleText.setText(R.string.cash_manage_recharge);
        moneyInput = (EditText) findViewById(R.id.mEditTextMoney);
        alipayLayout = (RelativeLayout) findViewById(R.id.mRLayoutAlipay);
        alipayLayout.setOnClickListener(this);
        wechatLayout = (RelativeLayout) findViewById(R.id.mRLayoutWechat);
        wechatLayout.setOnClickListener(this);
        alipayCheck = (CheckBox) findViewById(R.id.mCheckBoxAlipay);
        wechatCheck = (CheckBox) findViewById(R.id.mCheckBoxWechat);
        ensureButton = (Button) findViewById(R.id.mBtnEnsure);
        ensureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            case R.id.mRLayoutAlipay:
                // The two rows act as a radio pair: choosing one unchecks the other.
                alipayCheck.setChecked(true);
                wechatCheck.setChecked(false);
                break;
            case R.id.mRLayoutWechat:
                // Registers this activity as the static receiver of WeChat results. Only choosing
                // the WeChat row registers it, and onWXPaymentResult clears it again.
                WXPayEntryActivity.setOnWXPaymentResultListener(this);
                alipayCheck.setChecked(false);
                wechatCheck.setChecked(true);
                break;
            case R.id.mBtnEnsure:
                // The pending flag means the last attempt found no payment config, so this tap
                // retries loading it instead of paying.
                if (hasPendingOrder) {
                    loadRechargeInfo();
                } else {
                    checkAmountAndPay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked here. The number itself is parsed in rechargeByAmount.
     */
    final void checkAmountAndPay() {
        String amountStr = moneyInput.getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            showToast("请输入充值金额");
            return;
        }
        rechargeByAmount(amountStr);
    }

    /**
     * Builds a fresh config request on each call, bound to a new RechargePaymentCallback, and the
     * result comes back asynchronously.
     */
    private void loadRechargeInfo() {
        rechargeInfoRequest = new PayConfigRequest(this, new RechargePaymentCallback(this));
        rechargeInfoRequest.setUserId(userInfo.getUserId());
        rechargeInfoRequest.setToken(userInfo.getPhone());
        rechargeInfoRequest.setPhone(userInfo.getName());
        rechargeInfoRequest.prepareParams();
    }

    /**
     * Returns silently when there is no user or no amount. With no payment config, it sets the
     * pending flag and shows an error dialog, so the next ensure tap reloads the config.
     */
    private void rechargeByAmount(String amount) {
        if (userInfo == null || TextUtils.isEmpty(amount)) {
            return;
        }

        if (paymentMethods == null) {
            hasPendingOrder = true;
            showError("支付失败", "支付异常！请检测网络并重试");
            resetPayButton();
            return;
        }

        rechargeSubmitRequest.setUserId(userInfo.getUserId());
        rechargeSubmitRequest.setToken(userInfo.getPhone());
        rechargeSubmitRequest.setPhone(userInfo.getName());
        // Float.valueOf turns "50" into 50.0f, so the request receives a float rather than the
        // typed text.
        rechargeSubmitRequest.setAmount(Float.valueOf(amount));
        rechargeSubmitRequest.prepareParams();
    }

    /**
     * Shows a busy label and disables the ensure button before paying. Type 0 pays through Alipay
     * and type 1 through WeChat.
     */
    final void payByType(int type, CashManageRechargeInfo info) {
        ensureButton.setText("支付中..");
        ensureButton.setEnabled(false);

        switch (type) {
            case 0:
                AlipayPaymentKey key = (AlipayPaymentKey) paymentMethods.get("alipay");
                if (key != null) {
                    // The amount is formatted with two decimals in Locale.ENGLISH, so the
                    // separator is a dot whatever the device locale: input "5" becomes "5.00" and
                    // "3.456" becomes "3.46". The order number is the info's remark.
                    rechargeRequest.pay(
                            "Acme充值",
                            "用户充值",
                            String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(moneyInput.getText().toString())),
                            info.getRemark(),
                            key.getPartner(), key.getSellerId(), key.getPrivateKey(), key.getNotifyUrl(),
                            new PayResultHandler(this));
                }
                break;
            case 1:
                payWithWechat(info);
                break;
            default:
                break;
        }
    }

    /**
     * Null info shows an error and sends nothing. Otherwise a new WxPayRequest, whose callback
     * holds this info, fetches the WeChat payment parameters for that order number.
     */
    private void payWithWechat(CashManageRechargeInfo rechargeInfo) {
        if (rechargeInfo == null) {
            showError("微信支付", "获取微信支付信息失败！请重试");
            return;
        }

        wechatPayRequest = new WxPayRequest(new WxPayCallback(this, rechargeInfo));
        wechatPayRequest.setUid(userInfo.getUserId());
        wechatPayRequest.setToken(userInfo.getPhone());
        wechatPayRequest.setPhone(userInfo.getName());
        wechatPayRequest.setOrderNum(rechargeInfo.getRemark());
        wechatPayRequest.prepareParams();
    }

    /**
     * Reports a finished WeChat payment for the given order. An empty order number sends nothing.
     */
    final void submitWechatOrder(String order) {
        if (TextUtils.isEmpty(order)) {
            return;
        }
        rechargeOrderRequest.setUserId(userInfo.getUserId());
        rechargeOrderRequest.setToken(userInfo.getPhone());
        rechargeOrderRequest.setPhone(userInfo.getName());
        rechargeOrderRequest.setOrderNum(order);
        rechargeOrderRequest.prepareParams();
    }

    /**
     * Puts the ensure button back to its normal label and enables it again.
     */
    final void resetPayButton() {
        ensureButton.setText(R.string.purchase_order_payment_ensure);
        ensureButton.setEnabled(true);
    }

    @Override
    public void onWXPaymentResult(WxPayResult wxPayResult) {
        // Code 0 is success, -1 is an error with a message, and -2 is a cancel by the user. Any
        // other code skips the switch and only resets the button below.
        switch (wxPayResult.errCode) {
            case 0:
                submitWechatOrder(rechargeInfo.getRemark());
                setResult(RESULT_OK);
                finish();
                break;
            case -1:
                showError(getResources().getString(R.string.cash_manage_wechat_type), wxPayResult.message);
                break;
            case -2:
                showError(R.string.cash_manage_wechat_type, R.string.cash_manage_wechat_payment_cancle);
                break;
        }

        ensureButton.setText(R.string.pickerview_submit);
        ensureButton.setEnabled(true);

        // Clearing the static listener stops this activity from receiving later WeChat results.
        // Choosing the WeChat row again registers it anew.
        WXPayEntryActivity.setOnWXPaymentResultListener(null);
    }
}
