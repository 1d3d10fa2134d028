/*
 * Callback from ConversationAdapter's delete button; it receives the row's position in the shown
 * list, counting from 0.
 */
package com.renbetia.consumer.adapter;

public interface ItemDeleteListener {
    void onItemDelete(int position);
}
