/*
 * Lists the buyer's orders under a row of seven tabs, with swipe refresh, scroll paging and an
 * overlay for the loading, empty and error states. saveContacts builds the tab labels, the order
 * adapter and three requests, each with a handler bound to this activity. initViews connects the
 * tab row, the list and the swipe layout to listener classes, then requests status 0. loadOrders
 * starts a status filter at page 0, and loadNextPage changes only the page of the same request.
 * The adapter calls back into onOrder and cancelOrder, which prepare the confirm or cancel request
 * for that order.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.BuyerOrderAdapter;
import com.renbetia.consumer.adapter.CancelOrderListener;
import com.renbetia.consumer.adapter.MenuBarAdapter;
import com.renbetia.consumer.adapter.OrderCallback;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumer.widget.HorizontalListView;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.CancelOrderRequest;
import velvalia.obfuscated.OrderDoneRequest;
import velvalia.obfuscated.OrderListRequest;

public class OrderListActivity extends BaseActivity implements
		View.OnClickListener, CancelOrderListener,
		OrderCallback {
	private UserInfo userInfo;

	private OrderListRequest orderListRequest;
	
	private OrderDoneRequest confirmRequest;
	private CancelOrderRequest cancelRequest;

	SwipeRefreshLayout swipeContainer;

	MenuBarAdapter menuAdapter;

	private HorizontalListView menuList;

	Animation loadAnimation;

	private Button backButton;

	private TextView titleView;

	BuyerOrderAdapter orderAdapter;

	ListView orderListView;

	View loadMoreView;

	private List menuLabels = new ArrayList();

	/**
	 * onResume passes this to loadOrders as the status filter.
	 */
	int pageIndex = 0;

	/**
	 * Next page to request. The reload button resets it, so page 0 is sent and the counter becomes
	 * 1; loadOrders sets it back to 0.
	 */
	int nextPage = 0;

	boolean loading = false;

	boolean paused = false;

	/**
	 * Seven codes, the same count as the tab labels added in saveContacts.
	 */
	int[] orderStatusCodes = { 0, 1, 2, 50, 20, 51, 30 };

	/**
	 * Hides the overlay and shows the list, and does nothing if either view is missing.
	 */
	void showLoadSuccess(View parent) {
		if (parent != null) {
			View failView = findViewById(R.id.mFLayoutLoadDataFail);
			if (failView != null) {
				failView.setVisibility(View.GONE);
				parent.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Covers the list with the overlay, using INVISIBLE so the list keeps its layout space. 201 is
	 * empty data with no retry; 202, 203 and 204 are loading, network and server errors with a
	 * retry button; 205 is loading with a spinner. Any other code shows the overlay without
	 * changing its contents.
	 */
	void showLoadState(View parent, int state) {
		if (parent == null)
			return;
		View failView = findViewById(R.id.mFLayoutLoadDataFail);
		if (failView == null)
			return;
		failView.setVisibility(View.VISIBLE);
		parent.setVisibility(View.INVISIBLE);
		ImageView mImgViewLoadDataFailedNote = (ImageView) failView
				.findViewById(R.id.mImgViewLoadDataFailedNote);
		ProgressBar mProgressBar = (ProgressBar) failView
				.findViewById(R.id.mProgressBar);
		TextView mTextViewLoadDataFailedNote = (TextView) failView
				.findViewById(R.id.mTextViewLoadDataFailedNote);
		Button mBtnReLoading = (Button) failView
				.findViewById(R.id.mBtnReLoading);
		// Routes retry taps to onClick, which shows the spinner again and requests page 0.
		mBtnReLoading.setOnClickListener(this);

		switch (state) {
		case 201:
			mImgViewLoadDataFailedNote.setImageResource(R.drawable.ic_empty_data);
			mTextViewLoadDataFailedNote.setText(R.string.error_empty_data);
			mProgressBar.setVisibility(View.GONE);
			mBtnReLoading.setVisibility(View.GONE);
			break;
		case 203:
			mImgViewLoadDataFailedNote.setImageResource(R.drawable.ic_net_error);
			mTextViewLoadDataFailedNote.setText(R.string.error_net_connect);
			mProgressBar.setVisibility(View.GONE);
			mBtnReLoading.setVisibility(View.VISIBLE);
			break;
		case 204:
			mImgViewLoadDataFailedNote
					.setImageResource(R.drawable.ic_internal_server);
			mTextViewLoadDataFailedNote.setText(R.string.error_of_server);
			mProgressBar.setVisibility(View.GONE);
			mBtnReLoading.setVisibility(View.VISIBLE);
			break;
		case 202:
			mImgViewLoadDataFailedNote
					.setImageResource(R.drawable.ic_loading_failure);
			mTextViewLoadDataFailedNote.setText(R.string.error_on_loading);
			mProgressBar.setVisibility(View.GONE);
			mBtnReLoading.setVisibility(View.VISIBLE);
			break;
		case 205:
			mImgViewLoadDataFailedNote.setImageResource(R.drawable.ic_loading_data);
			mTextViewLoadDataFailedNote.setText(R.string.loading_data);
			mProgressBar.setVisibility(View.VISIBLE);
			mBtnReLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets credentials and the status filter, and asks for the first page.
	 */
	final void loadOrders(int action) {
		this.orderListRequest.setUid(this.userInfo.getUserId());
		this.orderListRequest.setToken(this.userInfo.getPhone());
		this.orderListRequest.setAccount(this.userInfo.getName());

		this.orderListRequest.setStatus(String.valueOf(action));
		this.orderListRequest.setPage(0);
		this.nextPage = 0;

		this.orderListRequest.prepareParams();
	}

	/**
	 * Sets only the page; everything else on the request stays as earlier calls left it.
	 */
	final void loadNextPage(int index) {
		this.orderListRequest.setPage(index);

		this.orderListRequest.prepareParams();
	}

	/**
	 * With no user it logs out and builds nothing, and onCreate then returns before initViews. The
	 * order adapter starts with a null list and uses this activity as its confirm and cancel
	 * listener.
	 */
	private void saveContacts() {
		this.userInfo = getUserInfo();
		if (this.userInfo == null) {
			logout2();
		} else {
			this.menuLabels.add("全部");
			this.menuLabels.add("待付款");
			this.menuLabels.add("已付款");
			this.menuLabels.add("进行中");
			this.menuLabels.add("已完成");
			this.menuLabels.add("退款单");
			this.menuLabels.add("已取消");
			this.menuAdapter = new MenuBarAdapter(this, this.menuLabels);
			this.orderAdapter = new BuyerOrderAdapter(this, null);
			this.orderAdapter.setConfirmListener(this);
			this.orderAdapter.setCancelListener(this);
			this.orderListRequest = new OrderListRequest(new OrderListLoadHandler(
					this));
			this.confirmRequest = new OrderDoneRequest(
					new OrderListAdapterHandler(this));
			this.cancelRequest = new CancelOrderRequest(
					new OrderListRefreshHandler(this));
		}
	}

	/**
	 * Needs the adapters and requests from saveContacts. It ends by showing the loading overlay
	 * and requesting status 0, the first entry of orderStatusCodes.
	 */
	private void initViews() {
		this.backButton = ((Button) findViewById(R.id.mImgBtnTopBarBack));
		this.backButton.setOnClickListener(this);
		this.titleView = ((TextView) findViewById(R.id.mTextViewCenterTitle));
		this.titleView.setText(getResources().getString(
				R.string.order_list_title));
		this.menuList = ((HorizontalListView) findViewById(R.id.mHorizontalListViewOrdersMenu));
		this.menuList.setAdapter(this.menuAdapter);
		this.menuList.setOnItemClickListener(new OrderListTabClickListener(this));

		this.swipeContainer = ((SwipeRefreshLayout) findViewById(R.id.mSwipeContainer));
		this.swipeContainer.setOnRefreshListener(new OrderListSwipeRefreshListener(
				this));

		this.orderListView = ((ListView) findViewById(R.id.mListViewOrders));
		this.orderListView.setAdapter(this.orderAdapter);
		this.orderListView.setOnItemClickListener(new OrderListOrderClickListener(
				this));
		this.orderListView.setOnScrollListener(new OrderListLoadMoreScrollListener(this));

		this.loadMoreView = findViewById(R.id.mLoadMore);

		showLoadState(this.orderListView, 205);
		loadOrders(0);
	}


	/**
	 * Adapter callback that uses getShopName as the order number and ignores a null order.
	 */
	@Override
	public void onOrder(Order order) {
		if (order != null) {
			this.confirmRequest.setUid(this.userInfo.getUserId());
			this.confirmRequest.setToken(this.userInfo.getPhone());
			this.confirmRequest.setAccount(this.userInfo.getName());
			this.confirmRequest.setOrderNum(order.getShopName());
			this.confirmRequest.prepareParams();
		}
	}

	@Override
	public void cancelOrder(Order order) {
		if (order != null) {
			this.cancelRequest.setUid(this.userInfo.getUserId());
			this.cancelRequest.setToken(this.userInfo.getPhone());
			this.cancelRequest.setAccount(this.userInfo.getName());
			this.cancelRequest.setOrderNum(order.getShopName());
			this.cancelRequest.prepareParams();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		case R.id.mBtnReLoading:
			showLoadState(this.orderListView, 205);
			this.nextPage = 0;
			// Keeps the status filter from the last loadOrders call.
			loadNextPage(this.nextPage++);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);

		saveContacts();
		// saveContacts has already logged out, so view setup is skipped.
		if (this.userInfo == null)
			return;

		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// paused is never cleared here, so every resume after the first pause reloads page 0 with
		// pageIndex as the status.
		if (this.paused && this.orderListRequest != null)
			loadOrders(this.pageIndex);
	}
}
