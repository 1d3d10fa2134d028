/*
 * Handles the purchase submission. On a response it fills a new NBOrderResult from the activity
 * and the product's sales, overrides its total with the server's total_price, and opens
 * PurchaseOrderDetailActivity with the order, product info and product.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.renbetia.consumer.model.NBOrderResult;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

/**
 * 购买操作提交监听器<br>
 */
class PurchaseSubmitCallback extends RequestCallbackAdapter {
	final PurchaseActivity activity;

	PurchaseSubmitCallback(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void onSuccess(Object result) {
		handleResponse((HashMap<String, Object>) result);
	}

	public void handleResponse(HashMap<String, Object> result) {
		super.onSuccess(result);
		activity.dismissProgress();

		if (result != null) {
			activity.showToast("提交订单成功！");
			// A fresh NBOrderResult is built for each response, so nothing carries over from an
			// earlier submission.
			NBOrderResult orderResult = new NBOrderResult();
			activity.fillOrder(orderResult,
					activity.product.getSales());
			// The server value replaces the filled total only when it parses: "12.5" gives 12.5,
			// empty text keeps the filled total, and text such as "abc" is logged and ignored.
			String total_price = result.get("total_price").toString();
			if (!TextUtils.isEmpty(total_price)) {
				try {
					float totalPrice = Float.valueOf(total_price);
					orderResult.setTotalPrice(totalPrice);
				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				}
			}

			// 打开订单详情页面
			Intent intent = new Intent(activity, PurchaseOrderDetailActivity.class);
			intent.putExtra("order_result", orderResult);
			intent.putExtra("order_prod_info", activity.productInfo);
			intent.putExtra("order_prod", activity.product);
			activity.startActivity(intent);
		} else {
			activity.showToast("提交订单失败，请Debug!");
		}
	}
}
