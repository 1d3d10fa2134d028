package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import velvalia.obfuscated.ApiClient;

/** Launch → advert or guide → main screen, with the start-page config from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPathTest {

    private SharedPreferences firstPref;

    @Before
    public void backend() {
        BackendServer.start();
        firstPref = RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", 0);
    }

    @Test
    public void firstRunWithoutAdvertGoesThroughTheGuideToTheMainScreen() throws Exception {
        BackendServer.get().setAdPages(new JSONArray());
        Activity guide = Start.next(Robolectric.buildActivity(NBLaunchActivity.class).setup().get());
        assertTrue(guide instanceof GuideActivity);

        Activity main = Start.next(guide);
        assertTrue(main instanceof NBMainActivity);
        assertFalse(firstPref.getBoolean("isFirstIn", true));
        Start.run(2000);
        assertTrue(Start.texts(main).contains("笔译"));
    }

    @Test
    public void advertLeadsToTheGuideOnFirstRunAndToTheMainScreenAfterIt() throws Exception {
        BackendServer.get().setAdPages(new JSONArray().put(new JSONObject().put("img_url", "img/ad1.png")));

        Activity advert = Start.next(Robolectric.buildActivity(NBLaunchActivity.class).setup().get());
        assertTrue(advert instanceof NBAdvertiseActivity);
        assertEquals("img/ad1.png", advert.getIntent().getStringExtra("url_advertizement"));
        assertTrue(Start.next(advert) instanceof GuideActivity);

        firstPref.edit().putBoolean("isFirstIn", false).commit();
        advert = Start.next(Robolectric.buildActivity(NBLaunchActivity.class).setup().get());
        assertTrue(advert instanceof NBAdvertiseActivity);
        assertTrue(Start.next(advert) instanceof NBMainActivity);
    }

    @Test
    public void unreachableBackendStillLeadsToTheGuide() {
        String base = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            assertTrue(Start.next(Robolectric.buildActivity(NBLaunchActivity.class).setup().get()) instanceof GuideActivity);
        } finally {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, base);
        }
    }
}
