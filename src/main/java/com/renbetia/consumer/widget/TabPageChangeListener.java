/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager and forwards each page event to the
 * strip's delegatePageListener when one is set.
 */
package com.renbetia.consumer.widget;

class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip strip;

    TabPageChangeListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager's idle state; once scrolling stops, the strip snaps to the current
        // tab with no offset.
        if(state == 0) {
            this.strip.scrollToChild(this.strip.pager.getCurrentItem(), 0);
        }

        if(this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageScrollStateChanged(state);
        }

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.strip.currentPosition = position;
        this.strip.currentPositionOffset = positionOffset;
        // The pixel offset is a fraction of the current tab's width. Example: a 200 px tab at
        // offset 0.25 scrolls 50 px past its start.
        this.strip.scrollToChild(position, (int)((float)this.strip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
        // Requests a redraw after currentPosition and currentPositionOffset change.
        this.strip.invalidate();
        if(this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    public void onPageSelected(int position) {
        if(this.strip.delegatePageListener != null) {
            this.strip.delegatePageListener.onPageSelected(position);
        }

    }
}
