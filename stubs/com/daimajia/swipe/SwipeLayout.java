// Stand-in for the AndroidSwipeLayout library's SwipeLayout: a FrameLayout whose last child (the
// surface) slides left over the first child (the bottom view, e.g. a delete button) when dragged,
// opening when let go past half the bottom view's width and closing otherwise.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    private final List<a> listeners = new ArrayList<a>();
    private d doubleClickListener;
    private final GestureDetector detector;
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    View surface = getSurfaceView();
                    boolean onSurface = surface != null && e.getX() >= surface.getLeft() + surface.getTranslationX();
                    doubleClickListener.a(SwipeLayout.this, onSurface);
                }
                return true;
            }
        });
    }

    /** Adds a swipe listener. */
    public void a(a listener) {
        listeners.add(listener);
    }

    public void setOnDoubleClickListener(d listener) {
        doubleClickListener = listener;
    }

    /** Closes the layout, animated when smooth. */
    public void a(boolean smooth) {
        moveTo(0, smooth);
    }

    private View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getDragDistance() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void moveTo(float x, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (smooth) surface.animate().translationX(x).setDuration(200).start();
        else surface.setTranslationX(x);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom view sits at the right edge, where the sliding surface uncovers it.
        if (getChildCount() > 1) {
            View bottomView = getChildAt(0);
            bottomView.layout(getWidth() - bottomView.getMeasuredWidth(), 0, getWidth(), bottomView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                View surface = getSurfaceView();
                startTranslation = surface == null ? 0 : surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        View surface = getSurfaceView();
        if (surface == null) return super.onTouchEvent(ev);
        int distance = getDragDistance();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + ev.getX() - downX;
                surface.setTranslationX(Math.max(-distance, Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean open = distance > 0 && -surface.getTranslationX() > distance / 2f;
                moveTo(open ? -distance : 0, true);
                if (open) {
                    for (a listener : listeners) listener.b(this);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
