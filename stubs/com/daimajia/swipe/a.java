// Stand-in for the AndroidSwipeLayout library's swipe listener (obfuscated name `a`): the callbacks
// a SwipeLayout sends to its listeners, here only the one the app overrides.
package com.daimajia.swipe;

public class a {
    /** The layout has been swiped fully open. */
    public void b(SwipeLayout layout) {
    }
}
