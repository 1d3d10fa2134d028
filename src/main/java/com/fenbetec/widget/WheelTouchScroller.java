/*
 * Converts raw touch events and programmatic requests into wheel scrolling reported to a
 * ScrollListener. Drags call scrollBy directly. Flings and timed scrolls start a Scroller
 * animation and post a message to the Handler. On release the listener is asked to justify. The
 * isScrolling flag makes onScrollStart and onScrollEnd fire once per scroll session.
 */
package com.fenbetec.widget;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelTouchScroller {

	private GestureDetector gestureDetector;
	Scroller scroller;
	private float lastTouchY;
	
	int scrollOffset;
	
	private boolean isScrolling;
	
	
	Handler  handler = new ScrollHandler(this);
	
	private final int scrollMessageId = 0;
	
	private final int justifyMessageId  = 1;
	
	private Context context;
	
	ScrollListener listener;
	
	private GestureDetector.SimpleOnGestureListener gestureListener;
	
	public WheelTouchScroller(Context context, ScrollListener listener) {
		this.gestureListener = new FlingGestureListener(this);
		
		this.gestureDetector = new GestureDetector(context, gestureListener);
		// Keeps a held finger from turning into a long press, after which GestureDetector reports
		// no fling for that gesture.
		this.gestureDetector.setIsLongpressEnabled(false);
		
		this.scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}

	private void postMessage(int id){
		
		// Clearing both ids first leaves at most one scroll or justify message queued.
		removePendingMessages();
		
		handler.sendEmptyMessage(id);
		
	}
	
	// Lets the gesture listener post messages through this scroller's handler.
	static void schedule(WheelTouchScroller scroller, int id) {
		scroller.postMessage(id);
	}
	
	private void removePendingMessages(){
		
		handler.removeMessages(scrollMessageId);
		handler.removeMessages(justifyMessageId);
		
	}
	public void stopScroll() {
		scroller.forceFinished(true);
	}
	
	public void startScroll(int distance, int time) {
		scroller.forceFinished(true);
		
		scrollOffset = 0;
		
		// A time of 0 falls back to 400 ms; e.g. startScroll(30, 0) moves y from 0 to 30 over 400
		// ms.
		scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
		
		postMessage(scrollMessageId);
		
		notifyScrollStart();
	}
	
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}
	


	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			scroller.forceFinished(true);
			removePendingMessages();
			break;
		case MotionEvent.ACTION_MOVE:
			int distance = (int)(event.getY() - lastTouchY);
			// A sub-pixel move truncates to 0 and leaves lastTouchY unchanged, so small moves add
			// up: 100.0 to 100.6 gives 0, then 101.3 gives 1.
			if (distance != 0) {
				notifyScrollStart();
				listener.scrollBy(distance);
				lastTouchY = event.getY();
			}
		}
		
		// GestureDetector returns true for the release when onFling handled it; otherwise
		// onTouchUp starts justification.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			onTouchUp();
		}
		
		return true;
	}
	
	private void notifyScrollStart() {
		if (!isScrolling) {
			isScrolling = true;
			listener.onScrollStart();
		}
	}
	
	void notifyScrollEnd() {
		if (isScrolling) {
			listener.onScrollEnd();
			isScrolling = false;
		}
	}
	
	final void onTouchUp() {
		listener.justify();
		postMessage(justifyMessageId);
	}
}
