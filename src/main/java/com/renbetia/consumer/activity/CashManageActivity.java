/*
 * Shows the user's balance and, based on the stored user level, either a recharge row (level 1) or
 * withdrawal and bank-card rows (any other level). User info is read from AppPrefs in onCreate and
 * again in onResume, which refreshes the balance label each time the screen resumes. Each action
 * except back checks for a user first and calls logout2 when none is stored. When the recharge or
 * withdrawal screen returns RESULT_OK, requestBalance sends a UserAccountInfoRequest that is given
 * a CashManageHandler.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.UserAccountInfoRequest;

public class CashManageActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout topBar;
	private Button backButton;
	private TextView titleView;
	private TextView rightFuncView;
	private ImageView dividerLine;
	TextView balanceView;
	TextView rechargeView;
	TextView withdrawalBalanceView;
	private RelativeLayout rechargeLayout;
	private RelativeLayout withdrawalLayout;
	private RelativeLayout bankCardsLayout;

	/**
	 * Replaced on every onResume, so it holds the latest stored user once the screen is showing.
	 */
	UserInfo userInfo;
	private UserAccountInfoRequest balanceLoader;

	private void saveContacts() {
		userInfo = AppPrefs.getInstance(this).getUserInfo();
	}

	/**
	 * Does nothing when no user is stored. Otherwise it builds a new request on each call, fills
	 * its uid, token and phone from the stored user's getters, and calls prepareParams last.
	 */
	private void requestBalance() {
		if (null != userInfo) {
			balanceLoader = new UserAccountInfoRequest(new CashManageHandler(this));
			balanceLoader.setUid(userInfo.getUserId());
			balanceLoader.setToken(userInfo.getPhone());
			balanceLoader.setPhone(userInfo.getName());
			balanceLoader.prepareParams();
		}
	}

	private void initViews() {
		topBar = (RelativeLayout) findViewById(R.id.mTopBar);
		topBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.cash_manage_title);
		rightFuncView = (TextView) findViewById(R.id.mButtonRightFunc);
		rightFuncView.setText(R.string.cash_manage_payment_detail);
		rightFuncView.setOnClickListener(this);
		dividerLine = (ImageView) findViewById(R.id.mImgViewDividerLine);
		dividerLine.setVisibility(View.GONE);
		balanceView = (TextView) findViewById(R.id.mTextViewBalance);
		rechargeView = (TextView) findViewById(R.id.mTextViewRecharge);
		withdrawalBalanceView = (TextView) findViewById(R.id.mTextViewBalanceOfWithdrawal);
		rechargeLayout = (RelativeLayout) findViewById(R.id.mRLayoutRecharge);
		rechargeLayout.setOnClickListener(this);
		withdrawalLayout = (RelativeLayout) findViewById(R.id.mRLayoutBalanceOfWithdrawal);
		withdrawalLayout.setOnClickListener(this);
		bankCardsLayout = (RelativeLayout) findViewById(R.id.mRLayoutManageBankCards);
		bankCardsLayout.setOnClickListener(this);

		// With no user, the rows keep their layout visibility. Level 1 shows only recharge; every
		// other level, including 0, shows withdrawal and bank cards. Example: level 2 hides
		// recharge and labels the withdrawal row with getBio() inside full-width brackets.
		if (null != userInfo) {
			if (userInfo.getLevel() == 1) {
				rechargeView.setText("充值（" + userInfo.getBio() + "）");
				rechargeLayout.setVisibility(View.VISIBLE);
				withdrawalLayout.setVisibility(View.GONE);
				bankCardsLayout.setVisibility(View.GONE);
			} else {
				withdrawalBalanceView.setText("提现（" + userInfo.getBio() + "）");
				rechargeLayout.setVisibility(View.GONE);
				withdrawalLayout.setVisibility(View.VISIBLE);
				bankCardsLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void openRecharge() {
		Intent payIntent = new Intent(this, CashManageRechargeActivity.class);
		// Request codes 1013 and 1014 must match the cases in onActivityResult. Change both places
		// together.
		startActivityForResult(payIntent, 1013);
	}

	private void openWithdrawal() {
		Intent withdrawalIntent = new Intent(this, CashManageBalanceOfWithdrawalActivity.class);
		startActivityForResult(withdrawalIntent, 1014);
	}

	private void openBankCards() {
		Intent bankListIntent = new Intent(this, CashManageBankCardsActivity.class);
		startActivity(bankListIntent);
	}

	private void openStateCashDetail() {
		Intent stateIntent = new Intent(this, CashManageStateCashDetailActivity.class);
		startActivity(stateIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes share one branch. A RESULT_OK return from either screen reloads the
		// balance, while other results and unknown codes do nothing.
		switch (requestCode) {
		case 1013:
		case 1014:
			if (RESULT_OK == resultCode) {
				requestBalance();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Every action except back needs a stored user; without one, logout2 is called instead of
		// opening a screen.
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		case R.id.mButtonRightFunc:
			if (null != userInfo) {
				openStateCashDetail();
			} else {
				logout2();
			}
			break;
		case R.id.mRLayoutRecharge:
			if (null != userInfo) {
				openRecharge();
			} else {
				logout2();
			}
			break;
		case R.id.mRLayoutBalanceOfWithdrawal:
			if (null != userInfo) {
				openWithdrawal();
			} else {
				logout2();
			}
			break;
		case R.id.mRLayoutManageBankCards:
			if (null != userInfo) {
				openBankCards();
			} else {
				logout2();
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_manager);
		saveContacts();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so the balance shown reflects the stored user after returning
		// from another screen. Example: getBio() "12.5" shows "12.5" followed by the price unit
		// string.
		userInfo = AppPrefs.getInstance(this).getUserInfo();
		if (null != userInfo) {
			balanceView.setText(userInfo.getBio() + getResources().getString(R.string.merchant_prod_price_unit));
		}
	}

}
