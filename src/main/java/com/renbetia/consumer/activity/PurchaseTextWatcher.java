/*
 * Watches text for PurchaseActivity's wordCountEdit field and acts only in onTextChanged; the
 * before and after hooks do nothing.
 */
package com.renbetia.consumer.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.renbetia.consumeriw.R;

class PurchaseTextWatcher
    implements TextWatcher
{

    PurchaseTextWatcher(PurchaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // A leading zero is not allowed; drop it and tell the user
        String input = text.toString();
        if(input.startsWith("0"))
        {
            activity.showToast(R.string.purchase_word_input_note);
            // If this watcher is attached to wordCountEdit, setText re-enters onTextChanged with
            // the shorter text. Input 007 then loses one zero per pass, 07 then 7, with a toast
            // each time.
            if(input.length() > 0)
                activity.wordCountEdit.setText(input.substring(1));
            else
                activity.wordCountEdit.setText("");
        }
    }

    final PurchaseActivity activity;
}
