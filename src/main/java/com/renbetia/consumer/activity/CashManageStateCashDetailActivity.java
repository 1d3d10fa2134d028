/*
 * Shows a paged list of the user's cash transactions with pull-to-refresh and a load-more view.
 * Every fetch goes through one ExpenditureListRequest, whose results reach CashDetailCallback.
 * loadDetails sets the user's credentials and starts from offset 0. loadPage only changes the
 * offset and resends, so it relies on an earlier loadDetails call having set those credentials.
 * initViews runs the first fetch after the adapter and listeners are attached.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ExpenditureListRequest;

public class CashManageStateCashDetailActivity extends BaseActivity implements View.OnClickListener {

    private ExpenditureListRequest detailRequest;

    private Button backButton;
    private TextView titleText;
    SwipeRefreshLayout refreshLayout;
    private ListView detailListView;
    ExpenditureDetailAdapter detailAdapter;
    View loadMoreView;
    Animation loadAnimation;

    /**
     * Page counter that starts at 1. loadPage(1) asks for offset 10, the batch right after the one
     * loadDetails fetches.
     */
    int pageIndex = 1;

    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_statement_of_cash);
        saveContacts();
        initViews();
    }

    private void saveContacts() {
        detailRequest = new ExpenditureListRequest(new CashDetailCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleText.setText(R.string.cash_manage_payment_detail);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeContainer);
        refreshLayout.setOnRefreshListener(new CashDetailRefreshListener(this));
        detailListView = (ListView) findViewById(R.id.mListViewExpenditureDetails);
        // The adapter starts with no data.
        detailAdapter = new ExpenditureDetailAdapter(this, this, null);
        detailListView.setAdapter(detailAdapter);
        // The list shows this view from the layout while the adapter is empty.
        View emptyView = findViewById(R.id.mEmptyView);
        detailListView.setEmptyView(emptyView);
        detailListView.setOnItemClickListener(new CashDetailItemClickListener(this));
        detailListView.setOnScrollListener(new CashDetailScrollListener(this));
        loadMoreView = findViewById(R.id.mLoadMore);
        loadDetails();
    }

    final void loadDetails() {
        UserInfo user = AppPrefs.getInstance(this).getUserInfo();
        if (user == null) {
            logout2();
        } else {
            // The same request object is reused for every page, so these values stay set for later
            // loadPage calls.
            detailRequest.setUid(user.getUserId());
            detailRequest.setToken(user.getPhone());
            detailRequest.setPhone(user.getName());
            detailRequest.setOffset(0);
            detailRequest.prepareParams();
        }
    }

    // Pages hold ten entries each.
    final void loadPage(int pageIndex) {
        // Uses the parameter, which shadows the pageIndex field, so loadPage(2) sends offset 20
        // whatever the field holds. Uid and token are not set here, so an earlier loadDetails must
        // have filled them.
        detailRequest.setOffset(pageIndex * 10);
        detailRequest.prepareParams();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            default:
                break;
        }
    }
}
