package com.renbetia.consumer.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TranslateTextWatcher implements TextWatcher {
    final BaiduTranslateActivity activity;
    TranslateTextWatcher(BaiduTranslateActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Shows the clear button while the input has text and hides it when the input is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
