package com.renbetia.consumer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.model.EasemobUserInfo;
import com.renbetia.consumeriw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageLoadingTest {

    private static EasemobUserInfo contact(String name, String logo) {
        EasemobUserInfo info = new EasemobUserInfo();
        info.setUid(name);
        info.setShowName(name);
        info.setLogo(logo);
        return info;
    }

    /** Runs the main looper until the loader replaces the loading placeholder, at most 10 s. */
    private static Drawable awaitReplaced(ImageView view, Drawable loading) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == loading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void contactAvatarComesFromTheServerAndAMissingOneShowsTheFailurePlaceholder() throws Exception {
        BackendServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContactExpandableAdapter adapter = new ContactExpandableAdapter(activity, Arrays.asList("联系人"),
                Arrays.asList(Arrays.asList(contact("王译", "img/avatar2.png"), contact("无头像", "nothing/here.png"))));
        FrameLayout parent = new FrameLayout(activity);
        ImageView found = (ImageView) adapter.getChildView(0, 0, false, null, parent).findViewById(R.id.mImgViewHead);
        ImageView missing = (ImageView) adapter.getChildView(0, 1, true, null, parent).findViewById(R.id.mImgViewHead);
        Drawable foundLoading = found.getDrawable();
        Drawable missingLoading = missing.getDrawable();
        assertEquals(R.drawable.ic_launcher, shadowOf(foundLoading).getCreatedFromResId());

        Drawable loaded = awaitReplaced(found, foundLoading);
        Drawable failed = awaitReplaced(missing, missingLoading);

        assertEquals(1, ((BitmapDrawable) loaded).getBitmap().getWidth());   // the server's 1x1 PNG
        assertNotSame(missingLoading, failed);
        assertEquals(R.drawable.ic_launcher, shadowOf(failed).getCreatedFromResId());
    }
}
