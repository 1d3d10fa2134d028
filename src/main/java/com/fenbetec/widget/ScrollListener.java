package com.fenbetec.widget;

/**
 * Receives the scroll steps that WheelTouchScroller derives from touches, flings and animations.
 */
interface ScrollListener {
	void onScrollStart();

	void scrollBy(int distance);

	void onScrollEnd();

	void justify();
}
