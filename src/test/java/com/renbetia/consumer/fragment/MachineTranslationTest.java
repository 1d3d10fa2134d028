package com.renbetia.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.activity.LanguagesOfMachineTranslateActivity;
import com.renbetia.consumer.activity.NBMainActivity;
import com.renbetia.consumeriw.R;
import com.velvalia.hcicloudsdk.api.HciCloudSys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The machine-translation tab of the main screen: typed translation, language pair, hold to talk. */
@RunWith(RobolectricTestRunner.class)
public class MachineTranslationTest {

    private NBMainActivity activity;

    @Before
    public void openTab() {
        BackendServer.start();
        activity = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        activity.findViewById(R.id.mRadioBtnMachine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListAdapter messages() {
        return ((ListView) activity.findViewById(R.id.mListViewMsgs)).getAdapter();
    }

    /** Types and sends text, then waits for the reply to join the chat list and returns its text. */
    private String translate(String text) throws InterruptedException {
        int before = messages().getCount();
        ((EditText) activity.findViewById(R.id.mEditTextInputContent)).setText(text);
        activity.findViewById(R.id.mImgBtnSend).performClick();
        long end = System.currentTimeMillis() + 15000;
        while (messages().getCount() < before + 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before + 2, messages().getCount());
        View reply = messages().getView(before + 1, null, (ListView) activity.findViewById(R.id.mListViewMsgs));
        return ((TextView) reply.findViewById(R.id.mTextViewToMsg)).getText().toString();
    }

    @Test
    public void typedTextShowsItsTranslationInTheChatList() throws Exception {
        assertEquals("hello ", translate("你好"));
    }

    @Test
    public void theChosenLanguagePairIsUsed() throws Exception {
        activity.findViewById(R.id.mTextViewSelectedLanguage).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        LanguagesOfMachineTranslateActivity picker =
                Robolectric.buildActivity(LanguagesOfMachineTranslateActivity.class, request).setup().get();
        GridView targets = (GridView) picker.findViewById(R.id.mNBGridViewTargetLanguage);
        targets.performItemClick(null, 3, 3);
        picker.findViewById(R.id.mBtnEnsure).performClick();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        assertEquals("日语", ((TextView) activity.findViewById(R.id.mTextViewToLanguage)).getText().toString());
        assertEquals("こんにちは ", translate("你好"));
    }

    @Test
    public void holdToTalkIsRefusedBecauseTheSpeechLicenceWasRefused() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.mImgBtnInputType).performClick();
        View talk = activity.findViewById(R.id.mBtnPressVoiceRecorder);
        long now = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, messages().getCount());
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            refused |= item.msg.contains("ERROR : 错误码为：" + HciCloudSys.HCI_ERR_SYS_NOT_INIT);
        }
        assertTrue("the recorder reported the released SDK", refused);
    }
}
