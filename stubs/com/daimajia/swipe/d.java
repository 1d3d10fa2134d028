// Stand-in for the AndroidSwipeLayout library's double-click listener (obfuscated name `d`).
package com.daimajia.swipe;

public interface d {
    /** surface is true when the double tap hit the top (surface) view. */
    void a(SwipeLayout layout, boolean surface);
}
