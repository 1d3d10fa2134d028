/*
 * Live search for the chat history list: each text change sends the current text to the adapter's
 * filter and shows or hides the clear button.
 */
package com.renbetia.consumer.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChatSearchTextWatcher implements TextWatcher {

    final ChatAllHistoryFragment fragment;

    ChatSearchTextWatcher(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.adapter.getFilter().filter(s);
        // An empty query hides the clear button with INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (s.length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
