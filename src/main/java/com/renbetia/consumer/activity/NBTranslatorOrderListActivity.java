package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.AcceptListener;
import com.renbetia.consumer.adapter.MenuBarAdapter;
import com.renbetia.consumer.adapter.OrderAdapter;
import com.renbetia.consumer.adapter.RefundListener;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumer.widget.HorizontalListView;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AgreeOrderRequest;
import velvalia.obfuscated.OrderListRequest2;
import velvalia.obfuscated.TranslateRefundRequest;
import velvalia.obfuscated.UiUtil;

/**
 * The translator's or company's orders: one tab per status filter, pull to refresh, paging on
 * scroll; an order is accepted or its refund agreed from the list.
 */
public class NBTranslatorOrderListActivity extends BaseActivity implements
        View.OnClickListener, AcceptListener, RefundListener {

    private UserInfo userInfo;

    private OrderListRequest2 orderListRequest;
    private AgreeOrderRequest agreeRequest;
    private TranslateRefundRequest refundRequest;

    private Button backButton;
    private TextView titleView;
    private HorizontalListView filterList;
    private ListView orderListView;

    SwipeRefreshLayout refreshLayout;
    View emptyView;
    View loadingView;
    Animation fadeInAnimation;

    MenuBarAdapter filterAdapter;
    OrderAdapter orderAdapter;

    int page = 0;
    boolean loading = false;
    boolean noMoreData = false;

    /**
     * One status code per tab label added in initData, in the same order.
     */
    int[] filterValues = { 0, 2, 50, 20, 51, 30 };
    int currentFilter = 0;

    static void showEmptyView(NBTranslatorOrderListActivity activity, View view, int state) {
        UiUtil.showLoadFailure((ViewGroup) activity.findViewById(android.R.id.content), view, state, activity);
    }

    static void hideEmptyView(NBTranslatorOrderListActivity activity, View view) {
        UiUtil.showContent((ViewGroup) activity.findViewById(android.R.id.content), view);
    }

    /**
     * Loads the first page of the orders with the given status.
     */
    final void reloadByFilter(int status) {
        orderListRequest.setUserId(userInfo.getUserId());
        orderListRequest.setToken(userInfo.getPhone());
        orderListRequest.setPhone(userInfo.getName());
        orderListRequest.setStatus(String.valueOf(status));
        page = 0;
        loadPage(page++);
    }

    final void loadPage(int index) {
        loading = true;
        orderListRequest.setPageIndex(index);
        orderListRequest.prepareParams();
    }

    @Override
    public void accept(Order order) {
        agreeRequest.setUserId(userInfo.getUserId());
        agreeRequest.setToken(userInfo.getPhone());
        agreeRequest.setPhone(userInfo.getName());
        agreeRequest.setOrderNum(order.getOrderNumber());
        agreeRequest.prepareParams();
    }

    @Override
    public void agreeRefund(Order order) {
        refundRequest.setUserId(userInfo.getUserId());
        refundRequest.setToken(userInfo.getPhone());
        refundRequest.setPhone(userInfo.getName());
        refundRequest.setOrderNum(order.getOrderNumber());
        refundRequest.setMoney(order.getTotalPrice());
        refundRequest.prepareParams();
    }

    private void initData() {
        List labels = new ArrayList();
        labels.add("全部");
        labels.add("待接单");
        labels.add("进行中");
        labels.add("已完成");
        labels.add("退款单");
        labels.add("已取消");
        filterAdapter = new MenuBarAdapter(this, labels);
        orderAdapter = new OrderAdapter(this, null);
        orderAdapter.setAcceptListener(this);
        orderAdapter.setRefundListener(this);
        orderListRequest = new OrderListRequest2(new OrderListLoadCallback(this));
        agreeRequest = new AgreeOrderRequest(new OrderListReloadCallback(this));
        refundRequest = new TranslateRefundRequest(new OrderListRetryCallback(this));
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleView.setText(R.string.order_list_title);

        filterList = (HorizontalListView) findViewById(R.id.mHorizontalListViewOrdersMenu);
        filterList.setAdapter(filterAdapter);
        filterList.setOnItemClickListener(new OrderListFilterItemClickListener(this));

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeContainer);
        refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));

        orderListView = (ListView) findViewById(R.id.mListViewOrders);
        orderListView.setAdapter(orderAdapter);
        orderListView.setOnItemClickListener(new OrderListItemClickListener(this));
        orderListView.setOnScrollListener(new OrderListScrollListener(this));
        emptyView = orderListView;

        loadingView = findViewById(R.id.mLoadMore);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnTopBarBack:
                finish();
                break;
            case R.id.mBtnReLoading:
                showEmptyView(this, emptyView, 205);
                page = 0;
                reloadByFilter(currentFilter);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        userInfo = getUserInfo();
        if (userInfo == null) {
            logout2();
            finish();
            return;
        }
        initData();
        initViews();
        showEmptyView(this, emptyView, 205);
        reloadByFilter(currentFilter);
    }
}
