package com.renbetia.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.activity.NBMainActivity;
import com.renbetia.consumeriw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The speaker icon of a message on the machine-translation tab. */
@RunWith(RobolectricTestRunner.class)
public class TranslatedMessageSpeakerTest {

    @Test
    public void tappingTheSpeakerOfATranslatedMessagePlaysItsAnimation() throws Exception {
        BackendServer.start();
        NBMainActivity main = Robolectric.buildActivity(NBMainActivity.class).setup().get();
        main.findViewById(R.id.mRadioBtnMachine).performClick();
        ListView messages = (ListView) main.findViewById(R.id.mListViewMsgs);
        int before = messages.getAdapter().getCount();
        ((EditText) main.findViewById(R.id.mEditTextInputContent)).setText("谢谢");
        main.findViewById(R.id.mImgBtnSend).performClick();
        long end = System.currentTimeMillis() + 15000;
        while (messages.getAdapter().getCount() < before + 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        View reply = messages.getAdapter().getView(before + 1, null, messages);
        assertEquals("thank you ", ((TextView) reply.findViewById(R.id.mTextViewToMsg)).getText().toString());
        ImageView speaker = (ImageView) reply.findViewById(R.id.mImgViewPlayAudio);
        speaker.performClick();
        assertTrue(((AnimationDrawable) speaker.getDrawable()).isRunning());
    }
}
