/*
 * Loads more of the merchant list as the user scrolls. When scrolling stops with the last row
 * visible, more data remains and no load is running, it fades in the loading footer and requests
 * the next page. ScrollFooterAnimationListener makes the footer visible when the fade ends.
 */
package com.renbetia.consumer.fragment;

import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

class MerchantScrollListener implements AbsListView.OnScrollListener {

    final NBMerchantFragment fragment;

    MerchantScrollListener(NBMerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load more items when it is idle and the last item is displaying,
        // as well as it is not all loaded.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            int lastItem = view.getLastVisiblePosition();
            // This is the index of the last row; for example, 25 rows give 24, so lastItem equals
            // it only when the final row is on screen.
            int itemCount = view.getCount() - 1;

            if (lastItem == itemCount) {
                if (fragment.pageIndex < fragment.count && !fragment.loading) {
                    // Show the footer.
                    fragment.animation = AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_in);
                    fragment.loadMoreView.startAnimation(fragment.animation);
                    fragment.animation.setAnimationListener(new ScrollFooterAnimationListener(this));

                    // pageIndex is a row offset that steps by 10 (0, 10, 20, and so on), and
                    // paging stops once it is no longer below count.
                    fragment.pageIndex += 10;
                    fragment.loadPage(fragment.pageIndex, false);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
