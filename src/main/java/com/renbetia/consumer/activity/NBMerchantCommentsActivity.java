/*
 * Lists the signed-in user's comments in a swipe-to-refresh list, with a radio group to filter
 * them. onCreate reads the stored user and builds the adapter and request in saveContacts.
 * initViews then attaches the listeners and loads page 0. Each load sends the current commentType
 * and the given page through the shared request, and MerchantCommentsDataCallback receives the
 * result.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.CommentAdapter;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.CommentListRequest;

public class NBMerchantCommentsActivity extends BaseActivity implements View.OnClickListener {
    private UserInfo userInfo;

    private CommentListRequest commentPresenter;

    private Button backButton;
    private TextView titleText;
    private RadioGroup tabGroup;

    SwipeRefreshLayout refreshLayout;
    private ListView commentList;
    CommentAdapter commentAdapter;

    /**
     * Sent as the type on every loadComments call; 0 until something changes it.
     */
    int commentType = 0;
    int pageNumber = 0;

    /**
     * Reuses the one request and overwrites every field before each send. It needs saveContacts to
     * have run and a stored user to exist, because userInfo is read without a null check. The page
     * number goes to the request as its offset.
     */
    final void loadComments(int page) {
        commentPresenter.setUid(userInfo.getUserId());
        commentPresenter.setToken(userInfo.getPhone());
        commentPresenter.setPhone(userInfo.getName());
        commentPresenter.setType(commentType);
        commentPresenter.setOffset(page);
        commentPresenter.send();
    }

    private void saveContacts() {
        userInfo = AppPrefs.getInstance(this).getUserInfo();

        // The adapter starts with null data and is attached to the list in initViews.
        commentAdapter = new CommentAdapter(this, null);
        commentPresenter = new CommentListRequest(new MerchantCommentsDataCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleText.setText("我的评价");

        tabGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        tabGroup.setOnCheckedChangeListener(new MerchantCommentsFilterListener(this));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new MerchantCommentsRefreshListener(this));
        commentList = (ListView) findViewById(R.id.mListViewMerchantComments);
        commentList.setAdapter(commentAdapter);
        commentList.setOnItemClickListener(new MerchantCommentItemClickListener(this));
        // The first load happens only after the refresh, filter and item listeners are in place.
        loadComments(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;

            default:
                // do nothing here
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_personal_info_comments);

        saveContacts();

        initViews();
    }
}
