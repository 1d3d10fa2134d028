/*
 * Reacts to the withdrawal request's response. A status of 0 shows a success toast, reports
 * RESULT_OK to the caller and closes the screen; any other status shows the server's message in an
 * error dialog.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;

import com.renbetia.consumeriw.R;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

class CashWithdrawalCallback extends RequestCallbackAdapter {

	final CashManageBalanceOfWithdrawalActivity activity;

	CashWithdrawalCallback(CashManageBalanceOfWithdrawalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
		// A null response is ignored, with no message shown.
		if (null != result) {
			if (Integer.valueOf(0) == result.get("status")) {
				activity.showToast(R.string.cash_manage_balance_of_withdrawal_success);
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				activity.showError(activity.getResources().getString(R.string.cash_manage_balance_of_withdrawal),
						result.get("message").toString());
			}
		}
	}
}
