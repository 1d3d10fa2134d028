package com.renbetia.consumer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.activity.GuideActivity;
import com.renbetia.consumer.activity.NBLaunchActivity;
import com.renbetia.consumer.activity.NBMainActivity;
import com.renbetia.consumeriw.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start under Robolectric: the application comes from the manifest, the backend
 * stand-in starts, and the app is followed from NBLaunchActivity through the advert or the guide
 * to the main screen, printing each screen and its visible texts.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        System.out.println("backend stand-in at " + BackendServer.start());
        Activity screen = Robolectric.buildActivity(NBLaunchActivity.class).setup().get();
        print(screen);
        while (!(screen instanceof NBMainActivity) && (screen = next(screen)) != null) {
            if (screen instanceof NBMainActivity) {
                run(3000); // the main screen's data comes in
            }
            print(screen);
        }
    }

    /**
     * Runs the app until the screen starts another one, and starts that one. The guide moves on
     * when its last page's button is tapped; the other screens move on by themselves.
     */
    public static Activity next(Activity screen) {
        if (screen instanceof GuideActivity) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.mViewPager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            run(100);
            screen.findViewById(R.id.iv_start_weibo).performClick();
        }
        settle();
        for (int i = 0; i < 1000; i++) {
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            run(10);
        }
        return null;
    }

    /** Lets replies to the requests already sent arrive, with the app's clock standing still. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /** Starts the screen an intent names, as the system would: with a parcelled copy of it. */
    public static Activity start(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, delivered).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's main thread run for about this many milliseconds, with replies arriving. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts shown on a screen, in layout order. */
    public static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<String>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts(screen)));
    }
}
