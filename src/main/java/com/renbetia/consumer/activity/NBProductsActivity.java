package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.ProductAdapter;
import com.renbetia.consumer.widget.RLSwipeRefreshLayout;
import com.renbetia.consumeriw.R;

import velvalia.obfuscated.ProductSearchRequest;

/**
 * Product list: pull to refresh, and the next page when the list rests on its last row.
 */
public class NBProductsActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {

    private ImageButton backButton;
    RLSwipeRefreshLayout refreshLayout;
    ListView contentView;
    View loadingView;

    ProductSearchRequest productEngine;
    ProductAdapter productAdapter;

    int totalCount = 0;
    boolean allLoaded = false;

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);

        refreshLayout = (RLSwipeRefreshLayout) findViewById(R.id.mRLSwipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new ProductsRefreshListener(this));

        contentView = (ListView) findViewById(R.id.mListViewHotProds);
        contentView.setAdapter(productAdapter);
        contentView.setOnItemClickListener(new ProductsItemClickListener(this));
        contentView.setOnScrollListener(this);

        loadingView = findViewById(R.id.mLoadMore);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !allLoaded) {
            loadingView.setVisibility(View.VISIBLE);
            productEngine.setOffset(productAdapter.getCount());
            productEngine.submit();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_products);
        productAdapter = new ProductAdapter(this, null);
        productEngine = new ProductSearchRequest(new ProductsCallback(this));
        initViews();
        productEngine.submit();
    }
}
