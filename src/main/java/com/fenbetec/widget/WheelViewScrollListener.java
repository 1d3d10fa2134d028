/*
 * Applies scroller callbacks to WheelView's fields: it records whether scrolling happened, clamps
 * the offset while scrolling and resets it to 0 when scrolling ends.
 */
package com.fenbetec.widget;

class WheelViewScrollListener implements ScrollListener{
	final WheelView wheelView;

	WheelViewScrollListener(WheelView wheelView)
	{
		super();
		this.wheelView = wheelView;
	}

	@Override
	public void onScrollStart() {
		wheelView.scrollingPerformed = true;
		wheelView.notifyScrollingStarted();
	}

	@Override
	public void scrollBy(int distance) {
		wheelView.doScroll(distance);
		int height = wheelView.getHeight();
		
		// Offsets beyond one view height are clamped and the animation is stopped; e.g. with
		// height 200, an offset of 230 becomes 200.
		if (wheelView.scrollingOffset > height) {
			wheelView.scrollingOffset = height;
			wheelView.scroller.stopScroll();
			
		} else if (wheelView.scrollingOffset < -height) {
			wheelView.scrollingOffset = -height;
			wheelView.scroller.stopScroll();
			
		}
	}

	@Override
	public void onScrollEnd() {
		if (wheelView.scrollingPerformed) {
			wheelView.notifyScrollingFinished();
			wheelView.scrollingPerformed = false;
		}
		
		wheelView.scrollingOffset = 0;
		wheelView.invalidate();
	}

	@Override
	public void justify() {
		
		
		// Offsets of -1, 0 or 1 are left as they are; larger ones start a scroll of that distance
		// with the default 400 ms.
		if (Math.abs(wheelView.scrollingOffset) > 1) {
			wheelView.scroller.startScroll(wheelView.scrollingOffset, 0);
		}
		
	}
}
