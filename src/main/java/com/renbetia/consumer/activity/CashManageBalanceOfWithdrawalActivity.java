/*
 * Collects a withdrawal amount, a payment password and a target bank card, checks them locally,
 * and passes them to a withdrawal request whose result comes back through CashWithdrawalCallback.
 * onCreate builds the adapter and both requests before initViews runs, because initViews attaches
 * that adapter to the list. The bank card list stays hidden until the card info text is tapped,
 * and each opening fetches the user's cards again through the index request. Both requests are
 * filled from the stored user, and a missing user leads to logout2 instead of a request.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.BankCardAdapter2;
import com.renbetia.consumer.model.BankCard;
import com.renbetia.consumeriw.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.SubmitWithdrawRequest;
import velvalia.obfuscated.UiUtil;
import velvalia.obfuscated.WithdrawIndexRequest;

public class CashManageBalanceOfWithdrawalActivity extends BaseActivity implements View.OnClickListener {

    private SubmitWithdrawRequest withdrawRequest;
    private WithdrawIndexRequest bankCardRequest;

    private Button backButton;
    private TextView titleText;
    private EditText balanceInput;
    private EditText passwordInput;
    private TextView forgetPwdText;
    TextView bankCardInfoText;
    ListView bankListView;
    BankCardAdapter2 bankListAdapter;
    private TextView addBankCardText;
    private Button confirmButton;

    /**
     * The card the withdrawal goes to. submitWithdrawal refuses to send while this is null.
     */
    BankCard selectedBankCard;

    /**
     * Creates the adapter with no data yet and both requests, each bound to a callback that holds
     * this activity. It must run before initViews and before either request method is used.
     */
    private void saveContacts() {
        bankListAdapter = new BankCardAdapter2(this, null);
        withdrawRequest = new SubmitWithdrawRequest(new CashWithdrawalCallback(this));
        bankCardRequest = new WithdrawIndexRequest(new CashBankCardsCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleText.setText(R.string.cash_manage_balance_of_withdrawal);
        balanceInput = (EditText) findViewById(R.id.mEditTextBalance);
        passwordInput = (EditText) findViewById(R.id.mEditTextPaymentPwd);
        forgetPwdText = (TextView) findViewById(R.id.mTextViewForgetPwd);
        forgetPwdText.setOnClickListener(this);
        bankCardInfoText = (TextView) findViewById(R.id.mTextViewBankCardBaseInfo);
        bankCardInfoText.setOnClickListener(this);
        // Seeds the tag with false because onClick unboxes it as a Boolean. With no tag, the first
        // tap would throw a NullPointerException.
        bankCardInfoText.setTag(false);
        bankListView = (ListView) findViewById(R.id.mListViewBanks);
        bankListView.setAdapter(bankListAdapter);
        bankListView.setOnItemClickListener(new BankCardSelectListener(this));
        addBankCardText = (TextView) findViewById(R.id.mTextViewAddBankCard);
        addBankCardText.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.mBtnEnsureBalanceWithdraw);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Fills the card index request from the stored user and sends it. The cards arrive later
     * through CashBankCardsCallback, not as a return value.
     */
    private void loadUserBankCards() {
        UserInfo user = AppPrefs.getInstance(this).getUserInfo();
        if (user == null) {
            logout2();
        } else {
            bankCardRequest.setUid(user.getUserId());
            bankCardRequest.setToken(user.getPhone());
            bankCardRequest.setPhone(user.getName());
            bankCardRequest.prepareParams();
        }
    }

    /**
     * Checks run in order: amount, then password, then card. The first failure shows its toast and
     * stops, so at most one message appears per tap.
     */
    private void submitWithdrawal() {
        String balanceStr = balanceInput.getText().toString();

        if (TextUtils.isEmpty(balanceStr)) {
            showToast(R.string.cash_manage_balance_of_withdrawal_empty);
            return;
        }

        try {
            // Float.valueOf and the BigDecimal constructor both throw NumberFormatException on
            // text that is not a number, and that lands in the catch below.
            float amount = Float.valueOf(balanceStr);
            // Rounds to two places half up: "12.345" becomes 12.35, and "0.004" becomes 0.00,
            // which then fails the minimum check.
            BigDecimal rounded = new BigDecimal(balanceStr.trim()).setScale(2, RoundingMode.HALF_UP);
            // The rounded text, not the raw input, is what setAmount later sends.
            balanceStr = rounded.toPlainString();
            amount = rounded.floatValue();
            // Any amount that rounds below one cent is rejected, including zero and negative
            // values.
            if (amount < 0.01f) {
                showToast(R.string.cash_manage_balance_of_withdrawal_min);
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showToast(R.string.cash_manage_balance_of_withdrawal_error);
            return;
        }

        String password = passwordInput.getText().toString();

        if (TextUtils.isEmpty(password)) {
            showToast(R.string.cash_manage_balance_of_withdrawal_pwd_empty);
            return;
        }

        if (selectedBankCard == null) {
            showToast(R.string.cash_manage_balance_of_withdrawal_bankcard_empty);
            return;
        }

        // The user is read again at send time, so a user cleared since the screen opened leads to
        // logout2.
        UserInfo user = AppPrefs.getInstance(this).getUserInfo();
        if (user == null) {
            logout2();
        } else {
            withdrawRequest.setUid(user.getUserId());
            withdrawRequest.setToken(user.getPhone());
            withdrawRequest.setPhone(user.getName());
            withdrawRequest.setPassword(password);
            withdrawRequest.setAmount(balanceStr);
            withdrawRequest.prepareParams();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_withdrawal);
        saveContacts();
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            case R.id.mTextViewBankCardBaseInfo:
                // The tag tells whether the bank card list is currently shown.
                if ((Boolean) bankCardInfoText.getTag()) {
                    bankCardInfoText.setTag(false);
                    bankListView.setVisibility(View.GONE);
                } else {
                    UiUtil.hideSoftInput(this);
                    bankCardInfoText.setTag(true);
                    bankListView.setVisibility(View.VISIBLE);
                    loadUserBankCards();
                }
                break;
            case R.id.mTextViewAddBankCard:
                startActivity(new Intent(this, CashManagerVerifyAddBankCardActivity.class));
                break;
            case R.id.mBtnEnsureBalanceWithdraw:
                submitWithdrawal();
                break;
            case R.id.mTextViewForgetPwd:
                startActivity(new Intent(this, NBForgetPwdActivity.class));
                break;
            default:
                break;
        }
    }
}
