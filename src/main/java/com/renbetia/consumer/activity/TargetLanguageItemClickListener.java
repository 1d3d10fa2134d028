/*
 * Handles a tap in the machine-translation target-language list. The tapped position is marked
 * selected in the target adapter first. A non-null item's name then goes into the target label,
 * which is recolored to nbBaseColor. A null item leaves the label untouched while the adapter's
 * selection has still moved.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.LanguageOfMachineTranslate;

/**
 * Target language item click listener.
 */
class TargetLanguageItemClickListener implements
        AdapterView.OnItemClickListener {

    final LanguagesOfMachineTranslateActivity activity;

    TargetLanguageItemClickListener(LanguagesOfMachineTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.targetAdapter.setSelectedPosition(position);
        LanguageOfMachineTranslate language = (LanguageOfMachineTranslate) activity.targetAdapter
                .getItem(position);
        if (language != null) {
            activity.targetLanguageView.setText(language.getName());
            activity.targetLanguageView.setTextColor(activity.getResources()
                    .getColor(R.color.nbBaseColor));
        }
    }
}
