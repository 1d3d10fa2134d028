package com.renbetia.consumer.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenbetec.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import velvalia.obfuscated.ArrayWheelAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetRulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void sideBarReportsEachNewLetterUnderTheFinger() {
        SideBar sideBar = new SideBar(activity, null);
        layout(sideBar, 40, 280);   // 28 rows of 10px: 热, A..Z, #
        final List<String> letters = new ArrayList<String>();
        sideBar.setOnTouchingLetterChangedListener(new TextResultListener() {
            public void onTextResult(String result) {
                letters.add(result);
            }
        });
        touch(sideBar, MotionEvent.ACTION_DOWN, 5);
        touch(sideBar, MotionEvent.ACTION_MOVE, 8);    // same row: not reported again
        touch(sideBar, MotionEvent.ACTION_MOVE, 35);
        touch(sideBar, MotionEvent.ACTION_UP, 35);
        touch(sideBar, MotionEvent.ACTION_DOWN, 275);
        assertEquals(java.util.Arrays.asList("热", "C", "#"), letters);
    }

    @Test
    public void wheelReportsTheItemADragMovesToAndStopsAtTheEnds() {
        WheelView wheel = new WheelView(activity, null);
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(new ArrayWheelAdapter(activity, new String[] { "北京", "上海", "广州", "深圳" }));
        layout(wheel, 200, 500);   // rows of 100px
        final List<String> changes = new ArrayList<String>();
        wheel.addChangingListener(new com.fenbetec.widget.OnWheelChangedListener() {
            public void onWheelChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        touch(wheel, MotionEvent.ACTION_DOWN, 400);
        touch(wheel, MotionEvent.ACTION_MOVE, 340);   // 60px up: past half a row, one item on
        touch(wheel, MotionEvent.ACTION_MOVE, 140);   // two more rows
        touch(wheel, MotionEvent.ACTION_MOVE, 0);     // past the last item: stays on it
        assertEquals(java.util.Arrays.asList("0>1", "1>3"), changes);
        assertEquals(3, wheel.getCurrentItem());
    }
}
