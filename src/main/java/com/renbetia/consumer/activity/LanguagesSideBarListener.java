/*
 * Scrolls NBLanguagesActivity's language list to the section that a side-bar letter picks. The "热"
 * entry jumps to row 0.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumer.widget.TextResultListener;

/**
 * 支持拼音和 热门
 */
class LanguagesSideBarListener implements TextResultListener {
    final NBLanguagesActivity activity;
    LanguagesSideBarListener(NBLanguagesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onTextResult(String text) {
        if ("热".equals(text)) {
            activity.languageListView.setSelection(0);
        } else {
            // Only the first character is looked up. A result of -1 means no section starts with
            // it, and the list stays where it is.
            final int index = activity.languageAdapter.getPositionForSection(text.charAt(0));
            if (index != -1) {
                activity.languageListView.setSelection(index);
            }
        }
    }
}
