package com.renbetia.consumer.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * List that lays its items out left to right and scrolls sideways by drag or fling. Only the items
 * on screen are attached; leftViewIndex is the adapter index just before the first attached one.
 * Taps and long presses are mapped to items by HorizontalGestureListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    int leftViewIndex = -1;
    int nextX;
    AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemLongClickListener onItemLongClickListener;
    AdapterView.OnItemSelectedListener onItemSelectedListener;
    private int rightViewIndex = 0;
    private int currentX;
    private int maxX = Integer.MAX_VALUE;
    private int displayOffset;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
    }

    private synchronized void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), 0, params.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        nextX = Math.max(0, Math.min(nextX, maxX));
        if (nextX == 0 || nextX == maxX) {
            scroller.forceFinished(true);
        }
        int dx = currentX - nextX;

        // Drops the children that scrolled out, then fills the gaps on both sides.
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
        int rightEdge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : displayOffset;
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View view = adapter.getView(rightViewIndex, null, this);
            addAndMeasureChild(view, -1);
            rightEdge += view.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                maxX = currentX + rightEdge - getWidth();
            }
            maxX = Math.max(maxX, 0);
            rightViewIndex++;
        }
        int leftEdge = getChildCount() > 0 ? getChildAt(0).getLeft() : displayOffset;
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View view = adapter.getView(leftViewIndex, null, this);
            addAndMeasureChild(view, 0);
            leftEdge -= view.getMeasuredWidth();
            leftViewIndex--;
            displayOffset -= view.getMeasuredWidth();
        }

        // Places the children one after another from the display offset.
        displayOffset += dx;
        int childLeft = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int width = view.getMeasuredWidth();
            view.layout(childLeft, 0, childLeft + width, view.getMeasuredHeight());
            childLeft += width;
        }
        currentX = nextX;
        if (!scroller.isFinished()) {
            post(new Runnable() {
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }

    boolean onDown(MotionEvent e) {
        scroller.forceFinished(true);
        return true;
    }

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }
}
