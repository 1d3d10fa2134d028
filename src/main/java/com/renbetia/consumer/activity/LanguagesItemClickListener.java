/*
 * Applies a pick from NBLanguagesActivity's list. The row is marked selected, the static
 * languageListener gets the chosen language along with the static isFromSource flag, and the
 * screen closes.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

class LanguagesItemClickListener implements AdapterView.OnItemClickListener {
    final NBLanguagesActivity activity;
    LanguagesItemClickListener(NBLanguagesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.languageAdapter.setSelectedPosition(position);

        // languageListener is static, so it must be set before a row is tapped, or this call
        // throws NullPointerException.
        NBLanguagesActivity.languageListener.onLanguageChanged(NBLanguagesActivity.isFromSource,
                activity.languageAdapter.getLanguage(position));

        activity.finish();
    }
}
