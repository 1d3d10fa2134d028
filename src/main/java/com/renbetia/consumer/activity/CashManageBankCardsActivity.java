/*
 * Lists the user's bank cards with pull-to-refresh and opens a screen for adding a card. Cards are
 * fetched by UserCardListRequest, and its result is handled by BankCardListCallback. The first
 * fetch runs at the end of initViews, after the adapter is attached, and another runs when a
 * started screen returns RESULT_OK under request code 1011 or 1012.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.BankCardAdapter;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.UserCardListRequest;

public class CashManageBankCardsActivity extends BaseActivity implements View.OnClickListener {

    private UserCardListRequest bankCardListRequest;

    private Button backButton;
    private TextView titleText;
    FrameLayout addCardLayout;
    SwipeRefreshLayout refreshLayout;
    private ListView cardListView;
    BankCardAdapter bankCardAdapter;

    /**
     * The adapter starts empty, and the request's callback holds this activity.
     */
    private void saveContacts() {
        bankCardAdapter = new BankCardAdapter(this, null);
        bankCardListRequest = new UserCardListRequest(new BankCardListCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleText.setText(R.string.cash_manage_balance_of_withdrawal);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeContainer);
        refreshLayout.setOnRefreshListener(new BankCardRefreshListener(this));
        addCardLayout = (FrameLayout) findViewById(R.id.mFLayoutAddCashManage);
        addCardLayout.setOnClickListener(this);
        cardListView = (ListView) findViewById(R.id.mListViewCashCards);
        // The empty view is inflated without a parent, so it has to be added to the layout before
        // the list can show it. Index 2 needs the refresh layout's parent to already hold at least
        // two children, or addView throws IndexOutOfBoundsException.
        View emptyView = View.inflate(this, R.layout.empty_list, null);
        ((ViewGroup) refreshLayout.getParent()).addView(emptyView, 2);
        // The list hides itself and shows this view whenever the adapter reports no items.
        cardListView.setEmptyView(emptyView);
        cardListView.setAdapter(bankCardAdapter);
        cardListView.setOnItemClickListener(new BankCardItemClickListener(this));
        loadBankCards();
    }

    /**
     * Sends the card list request for the stored user, or calls logout2 when there is none.
     * Results arrive asynchronously through the callback.
     */
    final void loadBankCards() {
        UserInfo user = AppPrefs.getInstance(this).getUserInfo();
        if (user == null) {
            logout2();
        } else {
            bankCardListRequest.setUid(user.getUserId());
            bankCardListRequest.setToken(user.getPhone());
            bankCardListRequest.setPhone(user.getName());
            bankCardListRequest.prepareParams();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_cashcard_manage);
        saveContacts();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reload the card list when a started screen reports success.
            case 1011:
            case 1012:
                // Cancelled or failed results leave the current list as it is.
                if (resultCode == RESULT_OK) {
                    loadBankCards();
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
                finish();
                break;
            case R.id.mFLayoutAddCashManage:
                // Request code 1011 matches a case in onActivityResult, so a successful add
                // reloads the list.
                startActivityForResult(new Intent(this, CashManagerVerifyAddBankCardActivity.class), 1011);
                break;
            default:
                break;
        }
    }
}
