package com.renbetia.consumer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renbetia.backend.BackendServer;
import com.renbetia.consumeriw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdvertImageLoadingTest {

    private static ImageView openAdvert(String path) {
        Intent intent = new Intent().putExtra("url_advertizement", path);
        NBAdvertiseActivity activity = Robolectric.buildActivity(NBAdvertiseActivity.class, intent).setup().get();
        return (ImageView) activity.findViewById(R.id.mImgViewAdvertisement);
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
    public void advertImageComesFromTheServerAndAMissingOneShowsTheFailurePlaceholder() throws Exception {
        BackendServer.start();
        // Loads are held until both screens show the loading placeholder (the screens' own init
        // of the same default configuration is then a no-op). An earlier test's loader and its
        // memory cache are dropped first.
        ImageLoader loader = ImageLoader.getInstance();
        loader.destroy();
        loader.init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        loader.pause();
        ImageView found = openAdvert("img/ad1.png");
        ImageView missing = openAdvert("nothing/ad.png");
        Drawable foundLoading = found.getDrawable();
        Drawable missingLoading = missing.getDrawable();
        assertEquals(R.drawable.ic_def_advertisement, shadowOf(foundLoading).getCreatedFromResId());
        loader.resume();

        Drawable loaded = awaitReplaced(found, foundLoading);
        Drawable failed = awaitReplaced(missing, missingLoading);

        assertEquals(1, ((BitmapDrawable) loaded).getBitmap().getWidth());   // the server's 1x1 PNG
        assertNotSame(missingLoading, failed);
        assertEquals(R.drawable.ic_def_advertisement, shadowOf(failed).getCreatedFromResId());
    }
}
