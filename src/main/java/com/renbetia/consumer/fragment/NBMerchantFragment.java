/*
 * Shows a paged, filterable merchant list. onCreate builds one search request and the list
 * adapter; onViewCreated wires the search bar, filter button, swipe-refresh layout and list, then
 * asks for the first page. Every load goes through loadPage, which sets the request offset and
 * submits it; the request was built with a MerchantListCallback that holds this fragment. The
 * filter button starts NBFilterActivity with request code 1009. Its result writes any returned
 * filters onto the same request object and reloads from offset 0, so those filters stay in force
 * for later pages while the fragment instance lives.
 */
package com.renbetia.consumer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.renbetia.consumer.activity.NBFilterActivity;
import com.renbetia.consumer.adapter.MerchantAdapter;
import com.renbetia.consumer.widget.HomeListView;
import com.renbetia.consumer.widget.RLSwipeRefreshLayout;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.NBLanguage;

import velvalia.obfuscated.MerchantSearchRequest;
import velvalia.obfuscated.UiUtil;

/**
 * <p>
 * ClassName   : NBMerchantFragment
 * <br/>
 * Description : 商家列表
 * </p>
 */
public class NBMerchantFragment extends Fragment implements
        View.OnClickListener {

    private RelativeLayout mRLayoutMerchantSearch;
    private EditText mEditTextSearch;
    private ImageButton mImgBtnFilter;
    RLSwipeRefreshLayout mRLSwipeRefreshLayout;
    View loadMoreView;
    Animation animation;
    HomeListView mListViewMerchants;
    MerchantAdapter adapter;
    int count = 0;
    /**
     * In this file pageIndex is assigned only by loadPage, and only when a reload is asked for.
     */
    int pageIndex = 0;
    /**
     * Cleared by loadPage on every reload, so a fresh first page never starts in a loading state.
     */
    boolean loading = false;
    /**
     * Holds the flag passed to the most recent loadPage call; it starts true to match the first
     * load from initViews.
     */
    boolean reload = true;

    /**
     * One request object for the fragment's whole life: offset and filter values set on it stay
     * until overwritten. It is created in onCreate, so it survives view recreation.
     */
    private MerchantSearchRequest engine;

    /**
     * Runs from onCreate, before any view exists, so engine and adapter are ready when initViews
     * binds the list and calls loadPage. The adapter starts with null data.
     */
    private void initData() {
        engine = new MerchantSearchRequest(
                new MerchantListCallback(this));
        adapter = new MerchantAdapter(getActivity(), null);
    }

    /**
     * With reload true, pageIndex jumps to index and loading is cleared. With reload false both
     * stay as they were, and only the stored flag and the offset change. Example: loadPage(0,
     * true) after a filter change sets pageIndex to 0, offsets the request to 0 and submits it.
     */
    final void loadPage(int index, boolean reload) {
        if (reload) {
            pageIndex = index;
            loading = false;
        }
        this.reload = reload;
        engine.setOffset(index);
        engine.submit();
    }

    private void initViews(View rootView) {
        mRLayoutMerchantSearch = (RelativeLayout) rootView
                .findViewById(R.id.mRLayoutMerchantSearch);
        mRLayoutMerchantSearch.setBackgroundResource(R.color.nbBaseColor);

        mEditTextSearch = (EditText) rootView
                .findViewById(R.id.mEditTextSearch);
        mEditTextSearch.setOnClickListener(new MerchantSearchClickListener(this));

        // The filter button reuses the layout's mImgBtnUser view, so onClick matches that id to
        // open the filter screen.
        mImgBtnFilter = (ImageButton) rootView.findViewById(R.id.mImgBtnUser);
        mImgBtnFilter.setImageResource(R.drawable.ic_btn_list_filter);
        mImgBtnFilter.setOnClickListener(this);

        mRLSwipeRefreshLayout = (RLSwipeRefreshLayout) rootView
                .findViewById(R.id.mRLSwipeRefreshLayout);
        // The refresh, item-click and scroll listeners each receive this fragment, through which
        // they can reach its package-private list fields.
        mRLSwipeRefreshLayout.setOnRefreshListener(new MerchantRefreshListener(this));

        mListViewMerchants = (HomeListView) rootView
                .findViewById(R.id.mListViewHotCompanies);
        mListViewMerchants.setAdapter(adapter);
        mListViewMerchants.setOnItemClickListener(new MerchantItemClickListener(this));
        mListViewMerchants.setOnScrollListener(new MerchantScrollListener(this));
        loadMoreView = rootView.findViewById(R.id.mLoadMore);

        // Called with this fragment as the click listener, before the first request. The
        // mBtnReLoading case in onClick repeats the same call before it resubmits.
        UiUtil.showLoadFailure((ViewGroup)getView(), mListViewMerchants, 205,this);

        // 初次加载
        loadPage(pageIndex, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result skips the filter branch entirely; only resultCode 1000 then prepares the
        // parameters again.
        if (Activity.RESULT_OK == resultCode) {
            Category category = null;
            NBLanguage language = null;
            switch (requestCode) {
                case 1009:
                    Log.i(NBMerchantFragment.class.getSimpleName(), "onActivity Result");
                    // A result with no Intent leaves the list untouched. Each extra is optional,
                    // and a missing one keeps that filter's earlier value on engine. Example: a
                    // result carrying only field changes the sort field, keeps the earlier
                    // languages and types, and then reloads from offset 0.
                    if (data != null) {
                        category = (Category) data.getParcelableExtra("translate_type");
                        if (category != null) {
                            engine.setServiceStatus(category.getId());
                        }

                        // 源语言
                        language = (NBLanguage) data.getParcelableExtra("source_language");
                        if (language != null) {
                            engine.setSourceLanguage(Integer.valueOf(language.getCode()));
                        }

                        // 目标语言
                        language = (NBLanguage) data.getParcelableExtra("target_language");
                        if (language != null) {
                            engine.setTargetLanguage(Integer.valueOf(language.getCode()));
                        }

                        category = (Category) data.getParcelableExtra("field");
                        if (category != null) {
                            engine.setSortField(category.getId());
                        }

                        category = (Category) data.getParcelableExtra("merchant_type");
                        if (category != null) {
                            engine.setServiceType(category.getId());
                        }

                        loadPage(0, true);
                    }
                    break;
                default:
                    break;
            }
        } else if(1000 == resultCode) {
            // Prepares the parameters again, then reloads from offset 0 through loadPage.
            engine.prepareParams();
            loadPage(0, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.mImgBtnUser:
                startActivityForResult(new Intent(getActivity(), NBFilterActivity.class), 1009);
                break;

            case R.id.mBtnReLoading:
                UiUtil.showLoadFailure((ViewGroup)getView(), mListViewMerchants, 205, this);
                // Resubmits with whatever offset and filters engine already holds, so the retry
                // repeats the last request's page.
                engine.submit();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so nothing is attached here; the fragment manager attaches
        // the returned view.
        View rootView = View.inflate(getActivity(), R.layout.nb_fragment_merchants, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
