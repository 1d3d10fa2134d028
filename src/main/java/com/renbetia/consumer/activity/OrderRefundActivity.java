/*
 * Lets a logged-in user ask for a refund on one order by checking one or more reasons and
 * optionally typing a description. saveContacts must run before initViews because it creates
 * reasonAdapter and refundSubmitter, which initViews and submitRefund use. If no user is found,
 * saveContacts calls logout2 and onCreate stops before any view is wired. The refund button copies
 * the order id, user fields, description and checked reasons into ApplyRefundRequest and calls
 * prepareParams; results go to OrderRefundHandler, which is given this activity.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.widget.MerchantListView;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.ApplyRefundRequest;

public class OrderRefundActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView titleView;
	private MerchantListView reasonList;
	private Button backButton;

	private EditText reasonInput;
	private Button refundButton;
	
	private int selectedPosition = -1;

	private UserInfo userInfo;
	private RefundReasonAdapter reasonAdapter;

	private ApplyRefundRequest refundSubmitter;

	private String orderId;
	private String merchantId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund);
		saveContacts();
		// With no user, the adapter and request object were never created, so initViews would fail
		// on reasonAdapter; returning here leaves the layout shown but unbound.
		if (userInfo == null) {
			return;
		}
		initViews();
	}

	private void saveContacts() {
		userInfo = getUserInfo();
		if (userInfo == null) {
			logout2();
			return;	
		}
		// Either extra is null if the caller did not set it, and orderId is passed on as is at
		// submit time.
		orderId = getIntent().getStringExtra("order_id");
		merchantId = getIntent().getStringExtra("merchant_id");
		refundSubmitter = new ApplyRefundRequest(
				new OrderRefundHandler( this));
		reasonAdapter = new RefundReasonAdapter(this, this, null);
	}

	

	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.refund_title);
		
		reasonList = (MerchantListView) findViewById(R.id.mListViewRefundReasons);
		reasonList.setAdapter(reasonAdapter);
		reasonAdapter.setItems(buildReasons());

		reasonInput = (EditText) findViewById(R.id.mEditTextRefundReason);

		refundButton = (Button) findViewById(R.id.mBtnRefund);
		refundButton.setOnClickListener(this);
	}
	
	private void submitRefund() {
		// At least one checked reason is required; the free-text box may be left empty, in which
		// case an empty string is sent as the description.
		if (reasonAdapter.getSelectedItems() == null
				|| reasonAdapter.getSelectedItems().size() <= 0) {
			showToast(R.string.refund_reason_empty_note);
			return;
		}
		refundSubmitter.setOrderNum(orderId);
		refundSubmitter.setUserId(userInfo.getUserId());
		refundSubmitter.setToken(userInfo.getPhone());
		refundSubmitter.setAccount(userInfo.getName());
		refundSubmitter.setDesc(reasonInput.getText().toString());
		refundSubmitter.setRefundTypeIds(reasonAdapter.getSelectedItems());
		// Called last, after every setter above, so the request sees all fields filled in.
		refundSubmitter.prepareParams();
	}

	/**
	 * Each reason becomes its own map keyed by its index as a string, plus an isSelected flag that
	 * starts false; for example, the third string in R.array.refund_reasons yields {"2": that
	 * text, "isSelected": false}.
	 */
	private List buildReasons() {
		String[] reason = getResources().getStringArray(R.array.refund_reasons);
		List reasons = new ArrayList();
		for (int i = 0, totalCount = reason.length; i < totalCount; i++) {
			Map reasonItem = new HashMap();
			reasonItem.put(String.valueOf(i), reason[i]);
			reasonItem.put("isSelected", false);
			reasons.add(reasonItem);
		}
		return reasons;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		case R.id.mBtnRefund:
			submitRefund();
			break;
		}
	}
}
