package com.renbetia.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.activity.NBMainActivity;
import com.renbetia.consumer.activity.NBSearchResultActivity;
import com.renbetia.consumeriw.R;

import java.util.List;

import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.NBLanguage;
import obtevo.nblibrary.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The home and merchants tabs of the main screen, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private NBMainActivity main;

    @Before
    public void openMainScreen() {
        BackendServer.start();
        main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        Start.run(2000);
    }

    @Test
    public void homeShowsBannersCategoriesAndRecommendations() {
        NBHomeFragment home = (NBHomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_home));
        assertEquals(2, home.bannerAdapter.getCount());
        assertEquals(3, home.translatorAdapter.getCount());
        assertEquals(3, home.interpretAdapter.getCount());
        List<String> texts = Start.texts(main);
        assertTrue(texts.toString(), texts.contains("笔译") && texts.contains("同声传译"));
        assertEquals(6, home.homeAdapter.getCount()); // four products, then two recommended merchants
        assertEquals("英文合同翻译", ((Product) home.homeAdapter.getItem(0)).getName());
        assertEquals("王译工作室", ((Merchant) home.homeAdapter.getItem(4)).getName());
    }

    @Test
    public void merchantsTabPagesAndFilters() {
        main.findViewById(R.id.mRadioBtnMerchant).performClick();
        Start.run(500);
        NBMerchantFragment merchants = (NBMerchantFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_artificial_translate));
        assertEquals(3, merchants.adapter.getCount());
        assertTrue(Start.texts(main).contains("王译工作室"));

        // the filter screen, with a language from the language list and the merchant type 翻译公司
        merchants.getView().findViewById(R.id.mImgBtnUser).performClick();
        ShadowActivity shadowMain = shadowOf(main);
        Intent filterIntent = shadowMain.getNextStartedActivityForResult().intent;
        Activity filter = Start.start(filterIntent);
        Start.run(1000);
        filter.findViewById(R.id.mTextViewSourceLanguage).performClick();
        Activity languages = Start.start(shadowOf(filter).getNextStartedActivity());
        ListView languageList = (ListView) languages.findViewById(R.id.mLanguageListView);
        for (int i = 0; i < languageList.getAdapter().getCount(); i++) {
            if ("英语".equals(((NBLanguage) languageList.getAdapter().getItem(i)).getName())) {
                languageList.performItemClick(null, i, i);
            }
        }
        assertTrue(languages.isFinishing());
        assertEquals("英语", ((TextView) filter.findViewById(R.id.mTextViewSourceLanguage)).getText().toString());

        GridView types = (GridView) filter.findViewById(R.id.mNBGridViewMerchantType);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if ("翻译公司".equals(((Category) types.getAdapter().getItem(i)).getName())) {
                types.performItemClick(null, i, i);
            }
        }
        filter.findViewById(R.id.mBtnEnsure).performClick();
        shadowMain.receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Start.run(1000);
        assertEquals(1, merchants.adapter.getCount());
        assertEquals("环球翻译公司", ((Merchant) merchants.adapter.getItem(0)).getName());
    }

    @Test
    public void merchantSearchResultsReloadOnTheirOwnEngineWhenTheFilterIsReset() {
        Intent search = new Intent(main, NBSearchResultActivity.class).putExtra("search_type", 1).putExtra("search_query", "翻译");
        NBSearchResultActivity results = (NBSearchResultActivity) Start.start(search);
        Start.run(1000);
        results.onActivityResult(1009, 1000, null); // the filter screen's reset
        Start.run(1000);
        assertTrue(Start.texts(results).contains("王译工作室"));
    }
}
