package com.renbetia.consumer.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.HotKeyAdapter;
import com.renbetia.consumer.adapter.LanguageAdapter2;
import com.renbetia.consumer.model.NameValueInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Category;

import velvalia.obfuscated.HotWordRequest;

/**
 * Search entry: a search type (services or merchants), the keyword box and the hot keywords. A
 * search opens NBSearchResultActivity.
 */
public class NBSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Search types in menu order: 2 searches services (products), 1 merchants, as
     * NBSearchResultActivity reads "search_type".
     */
    private static final int[] SEARCH_TYPES = { 2, 1 };

    private ImageButton backButton;
    TextView typeText;
    EditText searchEditText;
    private GridView hotKeyGrid;

    HotKeyAdapter hotKeyAdapter;
    LanguageAdapter2 typeAdapter;
    PopupWindow typePopup;
    NameValueInfo selectedType;
    int selectedPosition = 0;
    private int searchType = 2;

    private HotWordRequest hotWordRequest;

    static void search(NBSearchActivity activity, String keyword) {
        Intent intent = new Intent(activity, NBSearchResultActivity.class);
        intent.setAction("action_search_products");
        intent.putExtra("search_query", keyword);
        intent.putExtra("search_type", activity.searchType);
        activity.startActivity(intent);
    }

    static void selectCategory(NBSearchActivity activity, Category category) {
        search(activity, category.getName());
    }

    /**
     * Switches the search type and loads its hot keywords.
     */
    static void selectType(NBSearchActivity activity, NameValueInfo type) {
        activity.searchType = SEARCH_TYPES[activity.selectedPosition];
        activity.typeAdapter.setSelectedPosition(activity.selectedPosition);
        activity.loadHotKeys();
    }

    private void loadHotKeys() {
        hotWordRequest.setType(searchType);
        hotWordRequest.prepareParams();
    }

    private void initData() {
        searchType = getIntent().getIntExtra("search_type", 2);
        selectedPosition = searchType == SEARCH_TYPES[0] ? 0 : 1;

        List types = new ArrayList();
        NameValueInfo product = new NameValueInfo();
        product.setValue(getString(R.string.screens_search_type_product));
        types.add(product);
        NameValueInfo merchant = new NameValueInfo();
        merchant.setValue(getString(R.string.screens_search_type_merchant));
        types.add(merchant);
        typeAdapter = new LanguageAdapter2(this, types);
        typeAdapter.setSelectedPosition(selectedPosition);
        selectedType = (NameValueInfo) types.get(selectedPosition);

        hotKeyAdapter = new HotKeyAdapter(this, null);
        hotWordRequest = new HotWordRequest(new SearchCallback(this));
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);

        typeText = (TextView) findViewById(R.id.mTextViewSearchType);
        typeText.setText(selectedType.getValue());
        typeText.setOnClickListener(this);

        searchEditText = (EditText) findViewById(R.id.mEditTextSearch);
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));

        hotKeyGrid = (GridView) findViewById(R.id.mGridViewHotKeys);
        hotKeyGrid.setAdapter(hotKeyAdapter);
        hotKeyGrid.setOnItemClickListener(new SearchCategoryClickListener(this));

        ListView typeList = new ListView(this);
        typeList.setAdapter(typeAdapter);
        typeList.setOnItemClickListener(new SearchItemClickListener(this));
        typePopup = new PopupWindow(typeList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        typePopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;
            case R.id.mTextViewSearchType:
                typePopup.showAsDropDown(typeText);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_search);
        initData();
        initViews();
        loadHotKeys();
    }
}
