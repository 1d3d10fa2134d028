package com.renbetia.consumer.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.Start;
import com.renbetia.consumeriw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "h3000dp")   // tall enough for all rows
public class RefreshListLoadMoreTest {

    private static void awaitCount(NBMerchantFragment fragment, int count) throws InterruptedException {
        for (int i = 0; i < 200 && fragment.adapter.getCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The merchants tab on a screen of its own, with the stand-in's three merchants loaded. */
    private static NBMerchantFragment merchantsTab() throws InterruptedException {
        BackendServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.content + 1);
        activity.setContentView(container);
        NBMerchantFragment fragment = new NBMerchantFragment();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        awaitCount(fragment, 3);   // the stand-in's three merchants, all on screen
        return fragment;
    }

    /** A drag up that ends with the last row on screen lets the list come to rest at its end. */
    private static void dragToTheEnd(NBMerchantFragment fragment) {
        AbsListView list = fragment.mListViewMerchants;
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2, y = list.getHeight() / 2;
        fragment.mRLSwipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            fragment.mRLSwipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        fragment.mRLSwipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 150, 0));
    }

    @Test
    public void merchantListAsksForTheNextPageWhenItComesToRestAtItsEnd() throws Exception {
        NBMerchantFragment fragment = merchantsTab();
        assertEquals(0, fragment.pageIndex);

        dragToTheEnd(fragment);

        assertEquals(10, fragment.pageIndex);   // next page requested at offset 10
    }

    @Test
    public void merchantListAsksForNothingPastTheEndOnceAllIsLoaded() throws Exception {
        NBMerchantFragment fragment = merchantsTab();
        dragToTheEnd(fragment);
        Start.run(1000);   // the empty page at offset 10 comes back

        dragToTheEnd(fragment);

        assertEquals(10, fragment.pageIndex);
        assertEquals(3, fragment.adapter.getCount());
    }

    @Test
    public void resettingTheFilterAfterALoadMoreReloadsTheMerchants() throws Exception {
        NBMerchantFragment fragment = merchantsTab();
        dragToTheEnd(fragment);
        Start.run(1000);

        fragment.getView().findViewById(R.id.mImgBtnUser).performClick();
        FragmentActivity activity = fragment.getActivity();
        Intent filterIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity filter = Start.start(filterIntent);
        filter.findViewById(R.id.mBtnReset).performClick();
        shadowOf(activity).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Start.run(1000);

        assertEquals(3, fragment.adapter.getCount());
    }
}
