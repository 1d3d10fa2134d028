/*
 * Shows search results through one of two engines, chosen once at creation. A search_type of 2,
 * the default, builds a ProductSearchRequest shown through ProductAdapter; any other value builds
 * a MerchantSearchRequest shown through MerchantAdapter, and the other engine and adapter fields
 * stay null for the life of the activity. onCreate reads the intent and fires the first request
 * before any view is bound, then wires the list, swipe refresh, search box and filter button to
 * listener classes that receive this activity. The filter screen's reply copies filters onto the
 * live engine and restarts from offset 0, and every restart shares pageIndex and loading.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.MerchantAdapter;
import com.renbetia.consumer.adapter.ProductAdapter;
import com.renbetia.consumer.widget.HomeListView;
import com.renbetia.consumer.widget.RLSwipeRefreshLayout;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.NBLanguage;

import velvalia.obfuscated.MerchantSearchRequest;
import velvalia.obfuscated.ProductSearchRequest;

public class NBSearchResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keyword for the first request, replaced from the intent only for the action_search_products
     * action; that extra may be absent, which gives null.
     */
    private String searchQuery = "";
    /**
     * A positive value is sent as the city id instead of a keyword, and 0 means the keyword is
     * used.
     */
    private int hotKeys = 0;

    private ImageButton backButton;
    private ImageButton filterButton;
    HomeListView listView;
    EditText searchEditText;
    RLSwipeRefreshLayout refreshLayout;

    //搜索用
    ProductSearchRequest searchEngine;
    MerchantSearchRequest productEngine;

    View loadMoreView;

    Animation animation;

    //适配器
    ProductAdapter productAdapter;
    MerchantAdapter merchantAdapter;

    /**
     * 2 selects the ProductSearchRequest engine and ProductAdapter, and any other value selects
     * the MerchantSearchRequest engine and MerchantAdapter.
     */
    int searchType = 2;
    /**
     * Only values above 0 reach the engine as a client type, so the default -1 leaves that
     * parameter unset.
     */
    private int translateType = -1;
    int pageCount = 0;
    /**
     * Offset of the request; every restart in this class sets it back to 0 before submitting.
     */
    int pageIndex = 0;
    boolean loading = false;

    /**
     * Restarts at offset 0 with a new keyword on the engine chosen by type, as a refresh, so the
     * callback replaces the list. type must agree with searchType, because only that engine exists.
     */
    void startSearch(int type, String keyword) {
        pageIndex = 0;
        loading = false;
        refreshLayout.setRefreshing(true);
        if (type == 2) {
            searchEngine.setOffset(pageIndex);
            searchEngine.setKeyword(keyword);
            searchEngine.submit();
        } else {
            productEngine.setOffset(pageIndex);
            productEngine.setKeyword(keyword);
            productEngine.submit();
        }
    }

    /**
     * Copies the filters returned by the filter screen onto the engine and reloads the first page
     * as a refresh, so the callback replaces the list. An absent extra leaves the earlier setting
     * on the engine unchanged. Language codes are strings parsed as decimal ints, so a non-numeric
     * code throws NumberFormatException.
     */
    private void applyTranslateFilters(Intent intent) {
        Category category = intent.getParcelableExtra("translate_type");
        if (category != null)
            searchEngine.setServiceStatus(category.getId());

        NBLanguage language = intent.getParcelableExtra("source_language");
        if (language != null)
            searchEngine.setSourceLanguage(Integer.valueOf(language.getCode()).intValue());

        language = intent.getParcelableExtra("target_language");
        if (language != null) {
            searchEngine.setTargetLanguage(Integer.valueOf(language.getCode()).intValue());
        }

        category = intent.getParcelableExtra("field");
        if (category != null) {
            searchEngine.setSortField(category.getId());
        }

        category = intent.getParcelableExtra("merchant_type");
        if (category != null) {
            searchEngine.setServiceType(category.getId());
        }

        pageIndex = 0;
        loading = false;
        searchEngine.setOffset(pageIndex);
        refreshLayout.setRefreshing(true);
        searchEngine.submit();
    }

    /**
     * Maps the filter extras onto the MerchantSearchRequest engine the same way
     * applyTranslateFilters does. Each present extra overwrites one setting and absent ones keep
     * earlier values. Language codes go through Integer.valueOf, which throws
     * NumberFormatException on a non-numeric code. This is valid only when searchType is not 2,
     * because productEngine is null otherwise.
     */
    private void applyProductFilters(Intent intent) {
        Category category = intent.getParcelableExtra("translate_type");
        if (category != null)
            productEngine.setServiceStatus(category.getId());

        NBLanguage language = intent.getParcelableExtra("source_language");
        if (language != null)
            productEngine.setSourceLanguage(Integer.valueOf(language.getCode()).intValue());

        language = intent.getParcelableExtra("target_language");
        if (language != null) {
            productEngine.setTargetLanguage(Integer.valueOf(language.getCode()).intValue());
        }

        category = intent.getParcelableExtra("field");
        if (category != null) {
            productEngine.setSortField(category.getId());
        }

        category = intent.getParcelableExtra("merchant_type");
        if (category != null) {
            productEngine.setServiceType(category.getId());
        }

        pageIndex = 0;
        loading = false;
        productEngine.setOffset(pageIndex);
        refreshLayout.setRefreshing(true);
        productEngine.submit();
    }

    /**
     * Requests the given offset without resetting pageIndex or loading and without turning on the
     * refreshing indicator. It needs searchType 2, since searchEngine is only created then.
     */
    final void loadTranslatePage(int page) {
        searchEngine.setOffset(page);
        searchEngine.submit();
    }

    /**
     * Paging counterpart for the MerchantSearchRequest engine, valid only when searchType is not
     * 2; like loadTranslatePage, it leaves pageIndex and loading untouched.
     */
    final void loadProductPage(int page) {
        productEngine.setOffset(page);
        productEngine.submit();
    }


    /**
     * Reads the launch extras, then creates the one engine and adapter that match searchType. For
     * example, search_type 2 with action_home_category_products and search_by_hot_keys 5 builds a
     * ProductSearchRequest with city id 5 and no keyword, and submits it at once.
     */
    private void saveContacts() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            searchType = intent.getIntExtra("search_type", 2);
            translateType = intent.getIntExtra("translate_type", -1);
            if ("action_search_products".equals(action)) {
                searchQuery = intent.getStringExtra("search_query");
            } else if ("action_home_category_products".equals(action)) {
                hotKeys = intent.getIntExtra("search_by_hot_keys", 0);
            }
        }

        if (searchType == 2) {
            createTranslateEngine();
        } else {
            createProductEngine();
        }
    }

    private void createTranslateEngine() {
        searchEngine = new ProductSearchRequest(new SearchResultProductCallback(this));
        searchEngine.setSearchType(searchType);
        if (translateType > 0) searchEngine.setClientType(translateType);
        if (hotKeys > 0) {
            searchEngine.setCityId(hotKeys);
        } else
            searchEngine.setKeyword(searchQuery);
        // Submitted while onCreate has not yet run initViews, so refreshLayout and listView are
        // still null at this point.
        searchEngine.submit();

        productAdapter = new ProductAdapter(this, null);
    }

    /**
     * Merchant-side twin of createTranslateEngine, following the same client-type rule and the
     * same city-id-or-keyword rule.
     */
    private void createProductEngine() {
        productEngine = new MerchantSearchRequest(new SearchResultMerchantCallback(this));
        productEngine.setSearchType(searchType);
        if (translateType > 0) productEngine.setClientType(translateType);
        if (hotKeys > 0) {
            productEngine.setCityId(hotKeys);
        } else
            productEngine.setKeyword(searchQuery);
        productEngine.submit();

        merchantAdapter = new MerchantAdapter(this, null);
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);

        searchEditText = (EditText) findViewById(R.id.mEditTextSearch);
        searchEditText.setVisibility(View.VISIBLE);
        searchEditText.setOnEditorActionListener(new SearchResultEditorActionListener(this));

        filterButton = (ImageButton) findViewById(R.id.mImgBtnUser);
        filterButton.setOnClickListener(this);
        filterButton.setImageResource(R.drawable.ic_btn_list_filter);
        filterButton.setVisibility(View.VISIBLE);

        refreshLayout = (RLSwipeRefreshLayout) findViewById(R.id.mRLSwipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SearchResultRefreshListener(this));

        //初始化listview
        listView = (HomeListView) findViewById(R.id.mListViewHotProds);

        // Relies on saveContacts having created the adapter that matches searchType; the other
        // adapter field is null.
        if (searchType == 2) {
            listView.setAdapter(productAdapter);
        } else {
            listView.setAdapter(merchantAdapter);
        }
        listView.setOnItemClickListener(new SearchResultItemClickListener(this));
        listView.setOnScrollListener(new SearchResultScrollListener(this));

        loadMoreView = findViewById(R.id.mLoadMore);
    }

    /**
     * RESULT_OK with request code 1009 is the filter screen's reply, applied to whichever engine
     * searchType selects; a null data intent is ignored. A result code of 1000 instead restarts
     * from offset 0 with the engine's current parameters, for any request code, and calls
     * prepareParams before submit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1009:
                    if (data != null) {
                        if (searchType == 2) {
                            applyTranslateFilters(data);
                        } else {
                            applyProductFilters(data);
                        }
                    }
                    break;
            }
        } else if (resultCode == 1000) {
            pageIndex = 0;
            loading = false;
            refreshLayout.setRefreshing(true);
            if (searchType == 2) {
                searchEngine.prepareParams();
                searchEngine.submit();
            } else {
                productEngine.prepareParams();
                productEngine.submit();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;
            case R.id.mImgBtnUser:
                Intent intent = new Intent(this, NBFilterActivity.class);
                intent.putExtra("search_type", searchType);
                // The reply comes back to onActivityResult under this same request code, 1009.
                startActivityForResult(intent, 1009);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_products);
        // Must run before initViews, because it sets searchType and creates the adapter that
        // initViews attaches to the list.
        saveContacts();
        initViews();
    }
}
