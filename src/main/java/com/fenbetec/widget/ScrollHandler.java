package com.fenbetec.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Steps the scroller's animation: message 0 is a scroll or fling, message 1 the justify that
 * follows it. Each step passes the distance moved since the last step to the listener.
 */
class ScrollHandler extends Handler {
	final WheelTouchScroller owner;

	ScrollHandler(WheelTouchScroller owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.scroller.computeScrollOffset();
		int currY = owner.scroller.getCurrY();
		int delta = owner.scrollOffset - currY;
		owner.scrollOffset = currY;
		if (delta != 0) {
			owner.listener.scrollBy(delta);
		}
		if (!owner.scroller.isFinished()) {
			// The next step comes one frame (about 16 ms) later.
			sendEmptyMessageDelayed(msg.what, 16);
		} else if (msg.what == 0) {
			owner.onTouchUp();
		} else {
			owner.notifyScrollEnd();
		}
	}
}
