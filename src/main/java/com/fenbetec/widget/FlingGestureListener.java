/*
 * Turns a detected fling into a vertical Scroller fling on the shared WheelTouchScroller, then
 * posts message 0, which is that scroller's scroll message id.
 */
package com.fenbetec.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final WheelTouchScroller flinger;

	FlingGestureListener(WheelTouchScroller wheelscroller)
	{
		super();
		flinger = wheelscroller;
	}

	@Override
	public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float velocityX, float velocityY) {
		flinger.scrollOffset = 0;
		
		
		// The fling starts at y=0 with velocityY negated and y bounds of plus or minus
		// Integer.MAX_VALUE, while x stays fixed at 0; e.g. velocityY 1200 flings at -1200.
		flinger.scroller.fling(0, flinger.scrollOffset, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);

		WheelTouchScroller.schedule(flinger, 0);

		// Returning true marks the release as handled, so WheelTouchScroller.onTouchEvent skips
		// onTouchUp.
		return true;
	}
	
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
		
		return true;
	}
}
