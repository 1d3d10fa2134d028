/*
 * Builds the home screen: a search bar, a header with a banner pager, two category grids and a
 * fast-publish entry, and a list below them. onCreate calls initAdapters, which creates every
 * adapter with no data plus a HomePageRequest whose callback holds this fragment. onViewCreated
 * then calls bindViews, which wires the views to those adapters and issues the first request, so
 * initAdapters must run first. Clicks, refreshes, scrolls and item taps go to onClick or to small
 * listener objects that each receive this fragment. Banner entries with a URL reach onEntry, which
 * opens a web page activity.
 */
package com.renbetia.consumer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbetia.consumer.activity.NBFastPublishActivity;
import com.renbetia.consumer.activity.NBLoginActivity;
import com.renbetia.consumer.activity.NBMerchantPersonalInfoActivity;
import com.renbetia.consumer.activity.NBPersonalActivity;
import com.renbetia.consumer.activity.NBSearchResultActivity;
import com.renbetia.consumer.activity.PersonalHelpCenterActivity;
import com.renbetia.consumer.adapter.BannerAdapter;
import com.renbetia.consumer.adapter.CategoryAdapter2;
import com.renbetia.consumer.adapter.MixedListAdapter;
import com.renbetia.consumer.widget.HomeListView;
import com.renbetia.consumer.widget.RLSwipeRefreshLayout;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.component.LoopIndicator;
import obtevo.nblibrary.component.LoopViewPager;
import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.HomePageRequest;
import velvalia.obfuscated.EntryListener;
import velvalia.obfuscated.UiUtil;

/**
 * 首页 Fragment
 */
public class NBHomeFragment extends Fragment implements View.OnClickListener, EntryListener {

    /**
     * Read once from AppPrefs in initAdapters. The user button in onClick reads AppPrefs again
     * instead, so a login made after onCreate still counts there.
     */
    private UserInfo userInfo;
    HomePageRequest dataLoader;

    // Header View
    RelativeLayout searchBar;
    private EditText searchEdit;
    private ImageButton userButton;
    RLSwipeRefreshLayout refreshLayout;
    private TextView translateTextView, interpretTextView;
    BannerAdapter bannerAdapter;
    LoopViewPager bannerPager;
    LoopIndicator bannerIndicator;
    CategoryAdapter2 translatorAdapter;
    private GridView translatorGrid;
    CategoryAdapter2 interpretAdapter;
    private GridView interpretGrid;
    private FrameLayout fastPublishLayout;

    // Body View
    MixedListAdapter homeAdapter;
    HomeListView homeListView;

    private int lastIndex = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnReLoading:
                // Retry path: the root view, the list and this fragment go to
                // UiUtil.showLoadFailure, then the loader built in initAdapters is run again, just
                // as bindViews does on the first load.
                UiUtil.showLoadFailure((ViewGroup) getView(), homeListView,
                        205, this);
                dataLoader.prepareParams();
                break;
            case R.id.mTextViewTranslate:
                // 按笔译分类搜索
                Category translate = new Category();
                // Only the name is set, so the search_by_hot_keys extra sent by
                // openCategoryResults is whatever getId() returns on a freshly built Category.
                translate.setName("笔译");
                if (translate != null) {
                    // Translate type 1 marks the written-translation button. The interpret button
                    // below sends 2.
                    openCategoryResults(1, translate);
                }
                break;
            case R.id.mTextViewInterpret:
                // 按口译分类搜索
                Category interpret = new Category();
                interpret.setName("口译");
                if (interpret != null) {
                    openCategoryResults(2, interpret);
                }
                break;
            case R.id.mFLayoutFastPublish:
                startActivity(new Intent(getActivity(), NBFastPublishActivity.class));
                break;
            case R.id.mImgBtnHomeUser:
                // Without a stored user or phone number the login screen opens. With them, level 1
                // opens the personal page and any other level opens the merchant page.
                UserInfo info = AppPrefs.getInstance(getActivity()).getUserInfo();
                if (info != null && !TextUtils.isEmpty(info.getPhone())) {
                    if (info.getLevel() == 1)
                        startActivity(new Intent(getActivity(), NBPersonalActivity.class));
                    else startActivity(new Intent(getActivity(), NBMerchantPersonalInfoActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), NBLoginActivity.class);
                    // Started from the host activity, so request code 1010 comes back to the
                    // activity's onActivityResult, not through this fragment's request-code
                    // handling.
                    getActivity().startActivityForResult(intent, 1010);
                }
                break;
            default:
                break;
        }
    }

    // 初始化用户信息、各个Adapter以及首页数据请求
    private void initAdapters() {
        userInfo = AppPrefs.getInstance(getActivity()).getUserInfo();
        // All adapters start with null data and are filled later by the loader's callback. This
        // fragment is also handed to the banner adapter.
        bannerAdapter = new BannerAdapter(getActivity(), null, this);
        // The boolean is the only difference between the written-translation and interpretation
        // grid adapters.
        translatorAdapter = new CategoryAdapter2(getActivity(), null, true);
        interpretAdapter = new CategoryAdapter2(getActivity(), null, false);
        homeAdapter = new MixedListAdapter(getActivity(), null);
        // Must exist before bindViews, which calls prepareParams on it at the end.
        dataLoader = new HomePageRequest(new NBHomeFragmentCallback(this));
    }

    /**
     * Fades the search bar in as the list scrolls, in proportion to the banner height. For
     * example, scrollY 150 over a 300-pixel banner gives 0.5 × 256 = 128.
     */
    void updateHeaderAlpha(int scrollY) {
        int alpha = (int) (scrollY * 1.0f / bannerPager.getHeight() * 256.0f);
        // mutate gives this view its own drawable state, so the alpha change does not reach other
        // views that share the same background resource.
        searchBar.getBackground().mutate().setAlpha(alpha);
    }

    /**
     * The category id is sent as the hot-key search id. A null category starts nothing.
     */
    void openCategoryResults(int translateType, Category category) {
        // A null category starts nothing. search_type 2 tells the result screen to search by
        // category keyword.
        if (category != null) {
            Intent intent = new Intent(getActivity(), NBSearchResultActivity.class);
            intent.setAction("action_home_category_products");
            intent.putExtra("search_type", 2); // 以分类关键词搜索
            intent.putExtra("search_by_hot_keys", category.getId());
            intent.putExtra("translate_type", translateType);
            startActivity(intent);
        }
    }

    private void bindViews(View contentView) {

        searchBar = (RelativeLayout) contentView.findViewById(R.id.mRLayoutHomeSearchBar);
        // The bar starts fully transparent, and updateHeaderAlpha raises it as scrolling goes on.
        searchBar.getBackground().mutate().setAlpha(0);
        searchEdit = (EditText) contentView.findViewById(R.id.mEditTextHomeSearch);
        searchEdit.setOnClickListener(new SearchButtonListener(this));

        userButton = (ImageButton) contentView.findViewById(R.id.mImgBtnHomeUser);
        userButton.setOnClickListener(this);
        refreshLayout = (RLSwipeRefreshLayout) contentView.findViewById(R.id.mSwipeContainer);
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        // Inflated with no parent because it becomes a list header, not a child of the fragment
        // layout.
        View headerView = View.inflate(getActivity(), R.layout.nb_fragment_home_header, null);
        translateTextView = (TextView) headerView.findViewById(R.id.mTextViewTranslate);
        translateTextView.setOnClickListener(this);
        interpretTextView = (TextView) headerView.findViewById(R.id.mTextViewInterpret);
        interpretTextView.setOnClickListener(this);
        bannerPager = (LoopViewPager) headerView.findViewById(R.id.screen_content);
        // Boundary caching lets the looping pager keep its first and last pages ready while it
        // wraps around.
        bannerPager.setBoundaryCaching(true);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        bannerIndicator = (LoopIndicator) headerView.findViewById(R.id.viewPagerIndicator);
        translatorGrid = (GridView) headerView.findViewById(R.id.mGridViewTranslators);
        translatorGrid.setOnItemClickListener(new CategoryItemClickListener(this));
        translatorGrid.setAdapter(translatorAdapter);
        interpretGrid = (GridView) headerView.findViewById(R.id.mGridViewInterpretation);
        interpretGrid.setOnItemClickListener(new SecondCategoryItemClickListener(this));
        interpretGrid.setAdapter(interpretAdapter);
        fastPublishLayout = (FrameLayout) headerView.findViewById(R.id.mFLayoutFastPublish);
        fastPublishLayout.setOnClickListener(this);

        homeListView = (HomeListView) contentView.findViewById(R.id.mHomeListView);
        // The header is added before setAdapter because older ListView versions refuse headers
        // once an adapter is set.
        homeListView.addHeaderView(headerView);
        homeListView.setAdapter(homeAdapter);
        homeListView.setOnItemClickListener(new HomeListItemClickListener(this));
        homeListView.setOnScrollListener(new HomeScrollListener(this));

        // Called from onViewCreated, where getView() already returns the inflated root.
        UiUtil.showLoadFailure((ViewGroup) getView(), homeListView,
                205, this);
        dataLoader.prepareParams();
    }

    @Override
    public void onEntry(String url, String title) {
        // An empty or null URL is ignored. Otherwise the URL and title go to the help-center web
        // page without a transition animation.
        if (!TextUtils.isEmpty(url)) {
            Intent mIntent = new Intent(getActivity(), PersonalHelpCenterActivity.class);
            mIntent.putExtra("webview_url", url);
            mIntent.putExtra("webview_title", title);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            getActivity().startActivity(mIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters are made here, not in onCreateView, so a recreated view binds to the same
        // adapter objects.
        initAdapters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is ignored. The layout is inflated with no parent and the host attaches
        // it.
        return View.inflate(getActivity(), R.layout.nb_fragment_home, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }
}
