// Stand-in for the Alipay SDK's PayTask: takes the signed order string and answers with the
// client's result map ("resultStatus", "memo", "result"). There is no Alipay client here:
// "4000" (failed) when the order lacks partner, seller_id, out_trade_no, total_fee or sign,
// otherwise "6001" (cancelled by the user), or "9000" (paid) only after a test's own setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

	private static boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests: whether the next orders are answered as paid instead of cancelled. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
		Map<String, String> order = new HashMap<String, String>();
		for (String pair : orderInfo.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				order.put(pair.substring(0, eq), pair.substring(eq + 1).replace("\"", ""));
			}
		}
		Map<String, String> result = new HashMap<String, String>();
		String status = paid ? "9000" : "6001";
		for (String key : new String[] { "partner", "seller_id", "out_trade_no", "total_fee", "sign" }) {
			if (order.get(key) == null || order.get(key).length() == 0) {
				status = "4000";
			}
		}
		result.put("resultStatus", status);
		result.put("memo", "9000".equals(status) ? "支付成功" : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
		result.put("result", "9000".equals(status) ? orderInfo + "&success=\"true\"" : "");
		return result;
	}
}
