package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bradazo.PhotoPickerActivity;
import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.JobSupport;
import com.renbetia.consumer.Start;
import com.renbetia.consumer.fragment.PersonalInfoFragment;
import com.renbetia.consumer.model.Order;
import com.renbetia.consumeriw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import obtevo.nblibrary.model.Product;
import obtevo.nblibrary.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.UserLoginRequest;

/** Screens each opened from the screen that starts it, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensOpenedFromTheirStartersTest {

    @Before
    public void backend() {
        BackendServer.start();
    }

    @Test
    public void productDetailFromHomeShowsTheProductAndBuysIt() {
        NBMainActivity main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        Start.run(2000);
        ListView home = (ListView) main.findViewById(R.id.mHomeListView);
        home.performItemClick(null, 1, 1); // row 0 is the header
        NBProductDetailActivity detail = (NBProductDetailActivity) Start.start(shadowOf(main).getNextStartedActivity());
        Start.run(1000);
        assertEquals("英文合同翻译", ((TextView) detail.findViewById(R.id.mTextViewTitle)).getText().toString());

        ProductJsBridge page = (ProductJsBridge) shadowOf(detail.webView).getJavascriptInterface("JsInteraction");
        page.buyProduct("1");
        Intent purchase = shadowOf(detail).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(1, ((Product) purchase.getParcelableExtra("purchase_prod")).getProductId());
    }

    @Test
    public void productsListLoadsAndRefreshes() {
        NBProductsActivity products = Robolectric.buildActivity(NBProductsActivity.class).setup().get();
        Start.run(1000);
        int count = products.productAdapter.getCount();
        assertTrue(count > 0);

        products.refreshLayout.setRefreshing(true);
        new ProductsRefreshListener(products).onRefresh();
        Start.run(1000);
        assertEquals(count, products.productAdapter.getCount());
        products.contentView.performItemClick(null, 0, 0);
        assertNotNull(shadowOf(products).getNextStartedActivity().getParcelableExtra("ordered_product"));
    }

    @Test
    public void searchFromHomeShowsHotKeysAndSearchesTheKeyword() {
        NBMainActivity main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        main.findViewById(R.id.mEditTextHomeSearch).performClick();
        NBSearchActivity search = (NBSearchActivity) Start.start(shadowOf(main).getNextStartedActivity());
        Start.run(1000);
        assertEquals(5, search.hotKeyAdapter.getCount());

        search.searchEditText.setText("合同");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("action_search_products", results.getAction());
        assertEquals("合同", results.getStringExtra("search_query"));
        NBSearchResultActivity found = (NBSearchResultActivity) Start.start(results);
        Start.run(1000);
        assertEquals(1, found.productAdapter.getCount());
        assertEquals("英文合同翻译", ((Product) found.productAdapter.getItem(0)).getName());
    }

    @Test
    public void personalPageFromHomeOpensMyCoupons() {
        logIn("13800000001");
        NBMainActivity main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        main.findViewById(R.id.mImgBtnHomeUser).performClick();
        Activity personal = Start.start(shadowOf(main).getNextStartedActivity());
        assertTrue(personal instanceof NBPersonalActivity);
        assertTrue(((NBPersonalActivity) personal).getSupportFragmentManager().getFragments().get(0) instanceof PersonalInfoFragment);
        Start.run(1000);

        personal.findViewById(R.id.mTextViewCouponsManage).performClick();
        NBPersonalnfoCouponsActivity coupons = (NBPersonalnfoCouponsActivity) Start.start(shadowOf(personal).getNextStartedActivity());
        Start.run(1000);
        assertEquals(1, coupons.couponAdapter.getCount());
    }

    @Test
    public void translatorAcceptsAPaidOrderFromTheOrderList() {
        String orderNum = paidOrder();
        logIn("13800000002");
        Activity personal = Robolectric.buildActivity(NBPersonalActivity.class).setup().get();
        Start.run(1000);
        personal.findViewById(R.id.mTextViewOrdersManage).performClick();
        NBTranslatorOrderListActivity list = (NBTranslatorOrderListActivity) Start.start(shadowOf(personal).getNextStartedActivity());
        Start.run(1000);
        int position = -1;
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            if (orderNum.equals(((Order) list.orderAdapter.getItem(i)).getOrderNumber())) position = i;
        }
        assertTrue(position >= 0);

        ((ListView) list.findViewById(R.id.mListViewOrders)).performItemClick(null, position, position);
        NBTranslatorOrderDetailActivity detail = (NBTranslatorOrderDetailActivity) Start.start(shadowOf(list).getNextStartedActivity());
        Start.run(1000);
        assertEquals("2", detail.order.getStatus());
        detail.findViewById(R.id.mBtnOperation).performClick();
        Start.run(1500);
        assertEquals("4", detail.order.getStatus());
    }

    @Test
    public void modifyPasswordFromTheUpdatePasswordScreen() {
        logIn("13800000004");
        Activity update = Robolectric.buildActivity(NBAccountUpdatePwdActivity.class).setup().get();
        update.findViewById(R.id.mTextViewLoginPwd).performClick();
        NBModifyPasswdActivity modify = (NBModifyPasswdActivity) Start.start(shadowOf(update).getNextStartedActivity());
        modify.oldPwdEditText.setText("123456");
        modify.pwdEditText.setText("abcdef");
        modify.ensurePwdEditText.setText("abcdef");
        modify.findViewById(R.id.mBtnUpdatePassword).performClick();
        Start.run(1000);
        assertTrue(modify.isFinishing());
        assertNotNull(login("13800000004", "abcdef").getPhone());
    }

    @Test
    public void identityHelpFromTheIdentitySelector() {
        Activity selector = Robolectric.buildActivity(NBSelectorIdentityActivity.class).setup().get();
        selector.findViewById(R.id.mTextViewMoreHelp).performClick();
        Activity help = Start.start(shadowOf(selector).getNextStartedActivity());
        assertTrue(help instanceof NBSelectorIdentityHelpActivity);
        assertTrue(Start.texts(help).contains(help.getString(R.string.screens_identity_help)));
    }

    /** Two pictures in the device's media store. */
    public static class Pictures extends ContentProvider {
        static String[] paths;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            for (String path : paths) cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void photoPickerFromRegistrationReturnsThePickedPhoto() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        Pictures.paths = new String[] {new File(dir, "a.jpg").getPath(), new File(dir, "b.jpg").getPath()};
        for (String path : Pictures.paths) new FileOutputStream(path).close();
        Robolectric.buildContentProvider(Pictures.class).create("media");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), NBAccountRegisterActivity.class).putExtra("type_of_identity", 1);
        Activity register = Robolectric.buildActivity(NBAccountRegisterActivity.class, start).setup().get();
        register.findViewById(R.id.mRoundedImgViewAvatar).performClick();
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        PhotoPickerActivity picker = (PhotoPickerActivity) Start.start(pick);
        Start.run(1000);

        GridView grid = (GridView) picker.findViewById(R.id.photo_gridview);
        assertEquals(3, grid.getAdapter().getCount()); // the camera and two pictures
        grid.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        ArrayList<String> result = shadowOf(picker).getResultIntent().getStringArrayListExtra("picker_result");
        assertEquals(Pictures.paths[1], result.get(0));
    }

    // ---- the stand-in's users and orders ----

    private static UserInfo login(String phone, String password) {
        final UserInfo[] user = new UserInfo[1];
        UserLoginRequest login = new UserLoginRequest(new RequestCallbackAdapter<Object>() {
            @Override
            public void onSuccess(Object o) {
                user[0] = (UserInfo) o;
            }
        }, true);
        login.setAccount(phone);
        login.setPassword(password);
        login.prepareParams();
        for (int i = 0; i < 500 && user[0] == null; i++) Start.run(10);
        return user[0].isVerified() ? new UserInfo() : user[0];
    }

    private static UserInfo logIn(String phone) {
        UserInfo user = login(phone, "123456");
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
        return user;
    }

    /** An order of product 1 (sold by user 2), paid by user 1 from the balance. */
    private static String paidOrder() {
        return JobSupport.paidOrder(logIn("13800000001"));
    }
}
