/*
 * Keeps removed wheel item views for reuse in two first-in, first-out caches. One cache holds
 * views at adapter positions; the other holds views for positions outside the adapter in a
 * non-cyclic wheel. recycleViews strips invisible children from the container and files them, and
 * the getters hand them back, or null when a cache is empty.
 */
package com.fenbetec.widget;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

public class ItemViewRecycler {
	/**
	 * Both caches are created lazily by addToList, so each stays null until its first view is
	 * recycled.
	 */
	private List cachedItems;
	private List emptyItems;
	private WheelView wheelView;
	
	public ItemViewRecycler(WheelView wheelView) {
		this.wheelView = wheelView;
	}
	
	private View pollView(List cache) {
		View view = null;
		if (cache != null && cache.size() > 0) {
			view = (View) cache.get(0);
			cache.remove(0);
		}
		return view;
	}
	
	private List addToList(View view, List cache) {
		if (cache == null)
			cache = new LinkedList();
		
		cache.add(view);
		return cache;
	}
	
	private void recycleView(View view, int index) {
		int count = wheelView.getViewAdapter().getItemsCount();
		
		if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
			emptyItems = addToList(view, emptyItems);
		} else {
			while (index < 0) {
				index = count + index;
			}
			index %= count;
			
			cachedItems = addToList(view, cachedItems);
		}
	}
	
	public int recycleViews(LinearLayout container, int firstItem, VisibilityChecker vsChecker) {
		
		int index = firstItem;
		// i advances only for kept children, because removeViewAt shifts the next child into slot
		// i; index advances on every pass. E.g. with firstItem 5 and children 5 to 7 where only 6
		// is visible, child 5 goes at i=0 and child 7 at i=1, so 6 is returned.
		for (int i = 0; i < container.getChildCount();) {
			if (!vsChecker.isVisible(index)) {
				View view = container.getChildAt(i);
				recycleView(view, index);
				container.removeViewAt(i);
				if (i == 0) {
					firstItem++;
				}
			} else {
				i++;
			}
			index++;
		}
		
		return firstItem;
	}
	
	public View getCachedItemView() {
		return pollView(cachedItems);
	}
	
	public View getCachedEmptyView() {
		return pollView(emptyItems);
	}
	
	public void clearAll() {
		if (cachedItems != null) {
			cachedItems.clear();
		}
		if (emptyItems != null) {
			emptyItems.clear();
		}
	}
}
