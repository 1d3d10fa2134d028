/*
 * Click handler for one tab; moves the strip's ViewPager to the fixed position given when the
 * listener was created.
 */
package com.renbetia.consumer.widget;

import android.view.View;

class TabClickListener implements android.view.View.OnClickListener {
    final PagerSlidingTabStrip strip;
    final int position;

    TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    public void onClick(View view) {
        this.strip.pager.setCurrentItem(this.position);
    }
}
