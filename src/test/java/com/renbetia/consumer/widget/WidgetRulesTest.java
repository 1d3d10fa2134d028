package com.renbetia.consumer.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenbetec.widget.OnWheelChangedListener;
import com.fenbetec.widget.WheelView;
import com.renbetia.consumeriw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        assertEquals(Arrays.asList("热", "C", "#"), letters);
    }

    @Test
    public void addressPickerWheelReportsTheProvinceADragMovesToAndListsItsCities() {
        AddressPickerPopup popup = new AddressPickerPopup(activity);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        WheelView provinceWheel = (WheelView) popup.getContentView().findViewById(R.id.mWheelProvince);
        WheelView cityWheel = (WheelView) popup.getContentView().findViewById(R.id.mWheelCity);
        final List<String> changes = new ArrayList<String>();
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        int rowHeight = provinceWheel.getHeight() / 7;   // the picker shows 7 rows
        touch(provinceWheel, MotionEvent.ACTION_DOWN, 150);
        touch(provinceWheel, MotionEvent.ACTION_MOVE, 150 - rowHeight * 2 - rowHeight / 4);   // two rows up
        assertEquals(Arrays.asList("0>2"), changes);   // 北京市 to 广东省
        assertEquals(2, cityWheel.getViewAdapter().getItemsCount());
        assertEquals("广州市", ((TextView) cityWheel.getViewAdapter().getItem(0, null, null)).getText().toString());
    }
}
