package com.renbetia.consumer.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Responsible for animating ViewPager pages.
 */

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    /**
     * position is this page's offset from the centre in page widths: 0 is centred, -1 is one page
     * to the left, 1 one page to the right.
     */
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));

            // Scale falls with distance but never below 0.85. For example, position 0.1 with
            // pageWidth 1000 gives scale 0.9 and horzMargin 50.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            // Moves a shrinking page back toward the centre: pages on the left shift right, pages
            // on the right shift left.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between 0.85 and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha( 0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f) );
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }


}
