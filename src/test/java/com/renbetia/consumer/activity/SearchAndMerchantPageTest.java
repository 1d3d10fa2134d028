package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.await;
import static com.renbetia.consumer.JobSupport.register;
import static com.renbetia.consumer.JobSupport.runPageScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import velvalia.obfuscated.AppPrefs;

/** Filtering and searching again on the results screen, and sharing from a merchant page whose script hands the merchant to the app. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndMerchantPageTest {

    @Before
    public void backend() {
        BackendServer.start();
    }

    @Test
    public void aFieldFilterReplacesTheSearchResults() {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), NBSearchResultActivity.class)
                .setAction("action_search_products").putExtra("search_query", "翻译");
        NBSearchResultActivity results = (NBSearchResultActivity) Start.start(search);
        Start.run(1000);
        assertEquals(3, results.productAdapter.getCount());

        results.findViewById(R.id.mImgBtnUser).performClick();
        Intent filterIntent = shadowOf(results).getNextStartedActivityForResult().intent;
        NBFilterActivity filter = (NBFilterActivity) Start.start(filterIntent);
        Start.run(1000);
        GridView fields = (GridView) filter.findViewById(R.id.mNBGridViewTranslateField);
        for (int i = 0; i < fields.getAdapter().getCount(); i++) {
            if ("医学".equals(((Category) fields.getAdapter().getItem(i)).getName())) fields.performItemClick(null, i, i);
        }
        filter.findViewById(R.id.mBtnEnsure).performClick();
        shadowOf(results).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Start.run(1000);

        assertEquals(1, results.productAdapter.getCount());
        assertEquals("医学文献翻译", ((Product) results.productAdapter.getItem(0)).getName());
    }

    @Test
    public void aNewKeywordOnTheResultsScreenReplacesTheProductsAndTheMerchants() {
        NBSearchResultActivity products = search(2, "合同翻译");
        await(() -> products.productAdapter.getCount() == 1);
        searchAgain(products, "日文");
        assertEquals(1, products.productAdapter.getCount());
        assertEquals("日文资料翻译", ((Product) products.productAdapter.getItem(0)).getName());

        NBSearchResultActivity merchants = search(1, "王译");
        await(() -> merchants.merchantAdapter.getCount() == 1);
        searchAgain(merchants, "环球");
        assertEquals(1, merchants.merchantAdapter.getCount());
        assertEquals("环球翻译公司", ((Merchant) merchants.merchantAdapter.getItem(0)).getName());
    }

    @Test
    @Config(qualifiers = "h3000dp")   // tall enough for all rows
    public void comingToRestAtTheEndOfAFullyLoadedSearchKeepsTheList() {
        NBSearchResultActivity results = search(2, "翻译");
        await(() -> results.productAdapter.getCount() == 3);
        searchAgain(results, "翻译");
        dragUp(results.listView);
        Start.run(1000);
        assertEquals(3, results.productAdapter.getCount());
        assertTrue(results.listView.isShown());
        assertFalse(results.findViewById(R.id.mFLayoutLoadDataFail).isShown());
    }

    @Test
    public void aSearchWithResultsAfterAnEmptyOneShowsTheList() {
        NBSearchResultActivity results = search(2, "没有这种翻译");
        await(() -> results.findViewById(R.id.mFLayoutLoadDataFail).isShown());
        searchAgain(results, "日文");
        assertEquals(1, results.productAdapter.getCount());
        assertTrue(results.listView.isShown());
        assertFalse(results.findViewById(R.id.mFLayoutLoadDataFail).isShown());
    }

    private static NBSearchResultActivity search(int type, String keyword) {
        return (NBSearchResultActivity) Start.start(new Intent(RuntimeEnvironment.getApplication(), NBSearchResultActivity.class)
                .setAction("action_search_products").putExtra("search_type", type).putExtra("search_query", keyword));
    }

    /** Types the keyword on the results screen and presses search. */
    private static void searchAgain(NBSearchResultActivity results, String keyword) {
        results.searchEditText.setText(keyword);
        results.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !results.refreshLayout.isRefreshing());
    }

    /** A drag up over the list that ends with its last row on screen, so the list comes to rest at its end. */
    private static void dragUp(ListView list) {
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2, y = list.getHeight() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 150, 0));
    }

    @Test
    public void shareFromAMerchantPageOpenedByIdNamesTheMerchant() throws Exception {
        Intent product = new Intent(RuntimeEnvironment.getApplication(), NBProductDetailActivity.class).putExtra("related_prod_id", "1");
        NBProductDetailActivity productPage = (NBProductDetailActivity) Start.start(product);
        ((ProductJsBridge) shadowOf(productPage.webView).getJavascriptInterface("JsInteraction")).showMerchantDetail("1");
        NBMerchantDetailActivity merchantPage = (NBMerchantDetailActivity) Start.start(shadowOf(productPage).getNextStartedActivity());

        runPageScript((WebView) merchantPage.findViewById(R.id.mWebView));
        Start.run(100);
        merchantPage.findViewById(R.id.mImgBtnShare).performClick();

        AlertDialog shared = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无界翻译：王译工作室", shadowOf(shared).getTitle().toString());
        String text = shadowOf(shared).getMessage().toString();
        assertTrue(text, text.contains("王译工作室") && text.contains("从业：5年"));
    }

    @Test
    public void aMerchantOpenedByIdIsFavouritedFromItsPage() {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(register("13900003301"));
        NBMerchantDetailActivity merchantPage = (NBMerchantDetailActivity) Start.start(
                new Intent(RuntimeEnvironment.getApplication(), NBMerchantDetailActivity.class).putExtra("merchant_id", 1));
        merchantPage.findViewById(R.id.mImgBtnShare).performClick();
        merchantPage.findViewById(R.id.mImgBtnFavorite).performClick();
        Start.run(1000);

        PersonalFavoriteActivity favourites = Robolectric.buildActivity(PersonalFavoriteActivity.class).setup().get();
        await(() -> favourites.favoritesAdapter.getCount() == 1);
        assertEquals("王译工作室", ((Merchant) favourites.favoritesAdapter.getItem(0)).getName());
    }
}
