/*
 * Shows the payment-success screen for the order received as the order_result extra and offers
 * three ways onward, each of which opens NBProductDetailActivity. The top-bar back button is
 * hidden and the back key is ignored, so the user leaves only through these buttons.
 */
package com.renbetia.consumer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.nbang.activity.BaseActivity;
import com.renbetia.consumer.model.NBOrderResult;
import com.renbetia.consumeriw.R;

public class PurchaseOrderResultActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton;
	private TextView titleView;

	private Button rightFuncButton;
	private Button orderDetailButton;
	private Button goOnButton;

	private NBOrderResult orderResult;

	/**
	 * orderResult is null when the extra is missing, and the order-detail button then passes null
	 * on.
	 */
	private void loadOrderResult() {
		orderResult = getIntent().getParcelableExtra("order_result");
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setVisibility(View.INVISIBLE);

		rightFuncButton = (Button) findViewById(R.id.mButtonRightFunc);
		rightFuncButton.setText(R.string.purchase_result_finish);
		rightFuncButton.setVisibility(View.VISIBLE);
		rightFuncButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.purchase_result_success);

		orderDetailButton = (Button) findViewById(R.id.mBtnOrderDetail);
		orderDetailButton.setOnClickListener(this);

		goOnButton = (Button) findViewById(R.id.mBtnGoOn);
		goOnButton.setOnClickListener(this);
	}

	/**
	 * Left empty so that the system back action does nothing on this page.
	 */
	@Override
	public void onBackPressed() {
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, NBProductDetailActivity.class);
		// The finish button opens product detail and closes this page. Continue opens it without
		// closing, and order detail also attaches the order without closing.
		switch (v.getId()) {
		case R.id.mButtonRightFunc:
			startActivity(intent);
			finish();
			break;
		case R.id.mBtnGoOn:
			startActivity(intent);
			break;
		case R.id.mBtnOrderDetail:
			intent.putExtra("order_result", orderResult);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_order_result);

		// The order is read before initViews so the order-detail button has it to pass on.
		loadOrderResult();
		initViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// the back key press is swallowed on this page
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
				result = super.onKeyDown(keyCode, event);
			}
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

}
