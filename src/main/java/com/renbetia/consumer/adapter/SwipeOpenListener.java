/*
 * ConversationAdapter passes one instance to each row's SwipeLayout when the row is created; its
 * b(...) override has an empty body.
 */
package com.renbetia.consumer.adapter;

import com.daimajia.swipe.SwipeLayout;

class SwipeOpenListener extends com.daimajia.swipe.a {
    final ConversationAdapter adapter;
    SwipeOpenListener(ConversationAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void b(SwipeLayout swipeLayout) {
    }
}
