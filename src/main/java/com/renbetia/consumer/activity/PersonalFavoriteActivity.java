/*
 * Shows the user's favourite merchants in a pull-to-refresh list and opens a merchant's detail
 * screen when a row is tapped. onCreate creates the adapter and MarkListRequest, then wires the
 * views, then calls loadFavorites. loadFavorites fills the request from the stored UserInfo and
 * calls prepareParams, and PersonalFavoriteLoadHandler receives the result. The refresh and
 * item-click listeners are built with this activity, and loadFavorites and openMerchantDetail are
 * not private, so other classes in this package can call them.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.MerchantAdapter;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.MarkListRequest;

/**
 * 收藏夹Activity
 * 
 */
public class PersonalFavoriteActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView favoritesList;
	private TextView titleView;
	private Button backButton;

	private MarkListRequest favoritesRequester;
	/**
	 * Sent as the offset on each load; it starts at 0 and nothing in this class changes it.
	 */
	private int pageIndex = 0;

	SwipeRefreshLayout refreshLayout;

	MerchantAdapter favoritesAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_favorite);
		saveContacts();
		initViews();
		loadFavorites();
	}

	void openMerchantDetail(Merchant merchant) {
		Intent intent = new Intent(this, NBMerchantDetailActivity.class);
		// The merchant travels under the key "merchant", so the detail screen must read that same
		// key.
		intent.putExtra("merchant", merchant);
		startActivity(intent);
	}

	private void saveContacts() {
		favoritesAdapter = new MerchantAdapter(this, null);
		favoritesRequester = new MarkListRequest(
				new PersonalFavoriteLoadHandler(this));
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.personal_info_favorites);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeContainer);
		refreshLayout
				.setOnRefreshListener(new PersonalFavoriteRefreshListener(this));

		favoritesList = (ListView) findViewById(R.id.mListViewFavorites);
		// ListView shows this view whenever the adapter has no rows, including before the first
		// load returns.
		favoritesList.setEmptyView(findViewById(R.id.mEmptyView));
		favoritesList.setAdapter(favoritesAdapter);
		favoritesList
				.setOnItemClickListener(new PersonalFavoriteItemClickListener(
						this));
	}

	final void loadFavorites() {
		UserInfo userInfo = AppPrefs.getInstance(this).getUserInfo();
		// Without a stored user, nothing is requested and the list stays empty.
		if (userInfo == null) {
			return;
		}
		favoritesRequester.setUserId(userInfo.getUserId());
		favoritesRequester.setToken(userInfo.getPhone());
		favoritesRequester.setPhone(userInfo.getName());
		favoritesRequester.setType(1);
		favoritesRequester.setOffset(pageIndex);
		favoritesRequester.prepareParams();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		}
	}
}
