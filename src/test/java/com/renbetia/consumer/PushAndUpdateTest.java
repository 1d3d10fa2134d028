package com.renbetia.consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.renbetia.consumer.activity.SettingActivity;
import com.renbetia.consumeriw.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Push messages reaching the app, and the settings screen's update check. */
@RunWith(RobolectricTestRunner.class)
public class PushAndUpdateTest {

    @After
    public void noRelease() {
        com.umeng.update.c.offerRelease(null, null);
    }

    @Test
    public void aPushedMessageIsShownByTheApp() {
        UnboundedApplication app = (UnboundedApplication) RuntimeEnvironment.getApplication();
        com.umeng.message.l.a(app).deliverMessage("您的订单已翻译完成");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的订单已翻译完成", ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog checkForUpdate() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.mTextViewUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void withoutAnUpdateTheSettingsScreenSaysSo() {
        AlertDialog dialog = checkForUpdate();
        UnboundedApplication app = (UnboundedApplication) RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.setting_check_no_update), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void anUpdateIsOfferedInsteadOfTheNoUpdateMessage() {
        com.umeng.update.c.offerRelease("9.9.9", "新增机器翻译语言");
        AlertDialog dialog = checkForUpdate();
        assertEquals("新增机器翻译语言", shadowOf(dialog).getMessage().toString());
    }
}
