/*
 * Turns gestures from a GestureDetector into actions on a HorizontalListView. Down and fling pass
 * straight through. A scroll shifts the list's nextX and requests layout. A tap or long press
 * finds the child under the finger and notifies the list's listeners. Child index i maps to
 * adapter position leftViewIndex + 1 + i.
 */
package com.renbetia.consumer.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * Compares raw screen coordinates with the child's on-screen rectangle, so the list's scroll
     * offset does not matter. Example: a child at (100, 40) sized 50x30 spans 100 to 150 and 40 to
     * 70, and contains raw point (120, 60).
     */
    private boolean isTouchInView(MotionEvent event, View view) {
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int width = view.getWidth();
        int top = location[1];
        int bottomBase = location[1];
        int height = view.getHeight();
        rect.set(left, top, left + width, bottomBase + height);
        return rect.contains((int)event.getRawX(), (int)event.getRawY());
    }

    public boolean onDown(MotionEvent event) {
        return this.listView.onDown(event);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.listView.onFling(e1, e2, velocityX, velocityY);
    }

    public void onLongPress(MotionEvent event) {
        int childCount = this.listView.getChildCount();
        int index = 0;

        // Stops at the first child under the finger; if no child matches, no listener is called.
        while(index < childCount) {
            View child = this.listView.getChildAt(index);
            if(this.isTouchInView(event, child)) {
                if(this.listView.onItemLongClickListener != null) {
                    // Example: with leftViewIndex 4, child 0 reports position 5 and the adapter's
                    // item id for position 5.
                    this.listView.onItemLongClickListener.onItemLongClick(this.listView, child, this.listView.leftViewIndex + 1 + index, this.listView.adapter.getItemId(index + (this.listView.leftViewIndex + 1)));
                }
                break;
            }

            ++index;
        }

    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // nextX changes under the list's lock. distanceX is positive when the finger moves left,
        // so nextX grows.
        synchronized(this.listView) {
            this.listView.nextX += (int)distanceX;
        }

        // A new layout pass applies the updated nextX.
        this.listView.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        int index = 0;

        // Scans children until one contains the tap and notifies the click listener, then the
        // selected listener. Returns true whether or not a child was hit.
        while(true) {
            if(index < this.listView.getChildCount()) {
                View child = this.listView.getChildAt(index);
                if(!this.isTouchInView(event, child)) {
                    ++index;
                    continue;
                }

                if(this.listView.onItemClickListener != null) {
                    this.listView.onItemClickListener.onItemClick(this.listView, child, this.listView.leftViewIndex + 1 + index, this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + index));
                }

                if(this.listView.onItemSelectedListener != null) {
                    this.listView.onItemSelectedListener.onItemSelected(this.listView, child, this.listView.leftViewIndex + 1 + index, this.listView.adapter.getItemId(this.listView.leftViewIndex + 1 + index));
                }
            }

            return true;
        }
    }
}
