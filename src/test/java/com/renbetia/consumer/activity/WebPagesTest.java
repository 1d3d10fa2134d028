package com.renbetia.consumer.activity;

import static com.renbetia.consumer.JobSupport.read;
import static com.renbetia.consumer.JobSupport.runPageScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumeriw.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The backend's pages that the web views load. Robolectric's WebView runs no script, so a test
 * fetches the page the WebView was given and makes the bridge calls that the page's script makes.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private NBMainActivity main;

    @Before
    public void openMainScreen() {
        BackendServer.start();
        main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        Start.run(2000);
    }

    @Test
    public void merchantPageFromHomeShowsTheMerchantAndHandsItToTheContactButton() throws Exception {
        ((ListView) main.findViewById(R.id.mHomeListView)).performItemClick(null, 5, 5); // 王译工作室, after the header and four products
        NBMerchantDetailActivity detail = (NBMerchantDetailActivity) Start.start(shadowOf(main).getNextStartedActivity());
        WebView web = (WebView) detail.findViewById(R.id.mWebView);
        String html = runPageScript(web);
        assertTrue(html, html.contains("王译工作室") && html.contains("北京市朝阳区") && html.contains("英文合同翻译"));
        detail.findViewById(R.id.mImgBtnContact).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        List<String> texts = new ArrayList<String>();
        collect(contact.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("王译工作室") && texts.contains("13800000002"));
    }

    @Test
    public void bannerTapOpensItsPage() throws Exception {
        ViewGroup banners = (ViewGroup) main.findViewById(R.id.screen_content);
        View page = null;
        for (int i = 0; i < banners.getChildCount() && page == null; i++) {
            if (banners.getChildAt(i).getTag() instanceof Banner) page = banners.getChildAt(i);
        }
        page.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        PersonalHelpCenterActivity help = (PersonalHelpCenterActivity) Start.start(open);
        String url = shadowOf((WebView) help.findViewById(R.id.mWebViewHelpCenter)).getLastLoadedUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(read(connection.getInputStream()).contains(((Banner) page.getTag()).getTitle()));
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
