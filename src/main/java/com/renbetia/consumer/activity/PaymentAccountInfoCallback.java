package com.renbetia.consumer.activity;

import com.renbetia.consumer.model.AccountBaseInfo;
import com.renbetia.consumeriw.R;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 获取账户信息回调<br>
 */
class PaymentAccountInfoCallback extends RequestCallbackAdapter {
	final PurchaseOrderPaymentActivity activity;

	PaymentAccountInfoCallback(PurchaseOrderPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleAccountInfo((AccountBaseInfo) result);
	}

	public void handleAccountInfo(AccountBaseInfo result) {
		super.onSuccess(result);
		// Without a result or a userInfo nothing happens, and the deal-password query is not
		// started.
		if (result != null && activity.userInfo != null) {
			// The balance (kept in bio) is set first because both the saved prefs and the query below read it.
			activity.userInfo.bio = result.getAccountNo();
			// 更新UserInfo
			AppPrefs.getInstance(activity).setUserInfo(activity.userInfo);
			activity.balancePayNote.setText(activity.userInfo.getBio()
					+ activity.getResources().getString(R.string.merchant_prod_price_unit));
			// 做完准备之后查询用户是否设置交易密码
			activity.refreshPayButtonState(activity.orderPrice,
					activity.userInfo.bio);
		}
	}
}
