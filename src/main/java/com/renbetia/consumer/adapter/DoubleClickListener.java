/*
 * Set on each conversation row's SwipeLayout through setOnDoubleClickListener by
 * ConversationAdapter. Its only action when a(...) is called is a short "DoubleClick" toast in the
 * adapter's context.
 */
package com.renbetia.consumer.adapter;

import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;

class DoubleClickListener implements com.daimajia.swipe.d {
    final ConversationAdapter adapter;
    DoubleClickListener(ConversationAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void a(SwipeLayout swipeLayout, boolean b) {
        Toast.makeText(adapter.context, "DoubleClick", Toast.LENGTH_SHORT).show();
    }
}
