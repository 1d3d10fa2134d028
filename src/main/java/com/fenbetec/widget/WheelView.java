package com.fenbetec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import velvalia.obfuscated.ArrayWheelAdapter;

/**
 * Vertical wheel that shows visibleItems rows of its adapter with the current item in the middle.
 * Dragging or flinging moves the rows; the current item changes as they pass the middle, and the
 * wheel settles on a whole row when the touch ends.
 */
public class WheelView extends View {
	private int currentItem = 0;
	private int visibleItems = 5;
	private int[] shadowColors = new int[] { 0xFF111111, 0x00AAAAAA, 0x00AAAAAA };
	private ArrayWheelAdapter viewAdapter;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final ItemViewRecycler recycler = new ItemViewRecycler(this);
	private LinearLayout itemsLayout;
	private int firstItem;

	WheelTouchScroller scroller;
	boolean scrollingPerformed;
	int scrollingOffset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new WheelTouchScroller(context, new WheelViewScrollListener(this));
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		invalidate();
	}

	public void setShadowColor(int start, int middle, int end) {
		shadowColors = new int[] { start, middle, end };
		invalidate();
	}

	public ArrayWheelAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(ArrayWheelAdapter adapter) {
		viewAdapter = adapter;
		recycler.clearAll();
		if (itemsLayout != null) {
			itemsLayout.removeAllViews();
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public boolean isCyclic() {
		return false;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves to index, clamped to the adapter's items, and tells the changing listeners.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			scrollingOffset = 0;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onWheelChanged(this, old, index);
			}
			invalidate();
		}
	}

	void notifyScrollingStarted() {
		invalidate();
	}

	void notifyScrollingFinished() {
		invalidate();
	}

	private int getItemHeight() {
		return Math.max(1, getHeight() / visibleItems);
	}

	/**
	 * Adds delta to the offset. Each whole row (more than half a row rounds up) moves the current
	 * item one step against the offset: moving the rows down shows earlier items.
	 */
	void doScroll(int delta) {
		scrollingOffset += delta;
		int itemHeight = getItemHeight();
		int steps = scrollingOffset / itemHeight;
		int rest = scrollingOffset - steps * itemHeight;
		if (Math.abs(rest) > itemHeight / 2) {
			steps += rest > 0 ? 1 : -1;
		}
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		int target = Math.max(0, Math.min(currentItem - steps, count - 1));
		steps = currentItem - target;
		if (count > 0 && target != currentItem) {
			int offset = scrollingOffset;
			setCurrentItem(target);
			scrollingOffset = offset - steps * itemHeight;
		} else {
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.onTouchEvent(event);
	}

	// Keeps the rows from one above to one below the visible ones, reusing removed views.
	private void updateItems() {
		final int first = currentItem - visibleItems / 2 - 1;
		final int last = currentItem + visibleItems / 2 + 1;
		if (itemsLayout == null) {
			itemsLayout = new LinearLayout(getContext());
			itemsLayout.setOrientation(LinearLayout.VERTICAL);
		}
		if (itemsLayout.getChildCount() > 0) {
			firstItem = recycler.recycleViews(itemsLayout, firstItem, new VisibilityChecker() {
				public boolean isVisible(int index) {
					return index >= first && index <= last;
				}
			});
		}
		if (itemsLayout.getChildCount() == 0) {
			firstItem = first + 1;
		}
		while (firstItem > first) {
			itemsLayout.addView(itemView(--firstItem), 0);
		}
		for (int i = firstItem + itemsLayout.getChildCount(); i <= last; i++) {
			itemsLayout.addView(itemView(i));
		}
	}

	private View itemView(int index) {
		if (index < 0 || index >= viewAdapter.getItemsCount()) {
			return viewAdapter.getEmptyItem(recycler.getCachedEmptyView(), itemsLayout);
		}
		return viewAdapter.getItem(index, recycler.getCachedItemView(), itemsLayout);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		updateItems();
		int itemHeight = getItemHeight();
		int width = getWidth();
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			View item = itemsLayout.getChildAt(i);
			item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			item.layout(0, i * itemHeight, width, (i + 1) * itemHeight);
		}
		// Puts the current item's row in the middle, shifted by the scrolling offset.
		int top = (getHeight() - itemHeight) / 2 - (currentItem - firstItem) * itemHeight + scrollingOffset;
		canvas.save();
		canvas.translate(0, top);
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			canvas.save();
			canvas.translate(0, i * itemHeight);
			itemsLayout.getChildAt(i).draw(canvas);
			canvas.restore();
		}
		canvas.restore();
		// Shadows fade the rows towards the top and bottom edges.
		int shadowHeight = getHeight() / 2 - itemHeight / 2;
		GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
		topShadow.setBounds(0, 0, width, shadowHeight);
		topShadow.draw(canvas);
		GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
		bottomShadow.setBounds(0, getHeight() - shadowHeight, width, getHeight());
		bottomShadow.draw(canvas);
	}
}
