/*
 * Handles the delete button on a conversation row. It shows a short toast, reports the row's
 * position to the adapter's ItemDeleteListener and then calls a(true) on that row's SwipeLayout,
 * in that order.
 */
package com.renbetia.consumer.adapter;

import android.view.View;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;

class DeleteClickListener implements View.OnClickListener {
    final ConversationAdapter adapter;
    /**
     * Set each time the row is filled, so it is the row's current position.
     */
    final int position;
    final SwipeLayout swipeLayout;

    DeleteClickListener(ConversationAdapter adapter, int position, SwipeLayout sll) {
        this.adapter = adapter;
        this.position = position;
        this.swipeLayout = sll;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.context, "click delete", Toast.LENGTH_SHORT).show();
        // The position is the row's index in the adapter's shown conversations, counting from 0.
        // The listener decides what to do with it.
        adapter.listener.onItemDelete(position);
        swipeLayout.a(true);
    }

}
