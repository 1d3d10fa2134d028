/*
 * Handles a tap in the machine-translation source-language list. The adapter marks the tapped
 * position. If the item there is non-null, its name is written to the source label and the label
 * is recolored to nbBaseColor. The mark is set before the null check, so it moves even when no
 * language is found.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.LanguageOfMachineTranslate;

/**
 * Source language item click listener.
 */
class SourceLanguageItemClickListener implements
        AdapterView.OnItemClickListener {

    final LanguagesOfMachineTranslateActivity activity;

    SourceLanguageItemClickListener(LanguagesOfMachineTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.sourceAdapter.setSelectedPosition(position);
        LanguageOfMachineTranslate language = (LanguageOfMachineTranslate) activity.sourceAdapter
                .getItem(position);
        if (language != null) {
            activity.sourceLanguageView.setText(language.getName());
            activity.sourceLanguageView.setTextColor(activity.getResources()
                    .getColor(R.color.nbBaseColor));
        }
    }
}
