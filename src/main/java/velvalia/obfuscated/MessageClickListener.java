/*
 * Callback for a click on a view that shows a given message.
 */
package velvalia.obfuscated;

import android.view.View;

import obtevo.nblibrary.model.Message;

public interface MessageClickListener {
    void onClick2(Message msg, View view);
}
