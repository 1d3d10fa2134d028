/*
 * Handles a tap on the source-language grid of the filter screen. The adapter's selected position
 * moves to the tap. If a language exists at that position, its name is written to the
 * source-language label, which is then recolored to nbBaseColor; the selection moves even when no
 * language is found.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.NBLanguage;

/**
 * Click listener for language.
 */
class FilterLanguageItemClickListener implements
        AdapterView.OnItemClickListener {

    final NBFilterActivity activity;

    FilterLanguageItemClickListener(NBFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.sourceLanguageAdapter.setSelectedPosition(position);

        NBLanguage nbLanguage = (NBLanguage) activity.sourceLanguageAdapter.getItem(position);
        if (nbLanguage != null) {

            activity.sourceLanguageView.setText(nbLanguage.getName());

            activity.sourceLanguageView.setTextColor(activity.getResources()
                    .getColor(R.color.nbBaseColor));
        }

    }
}
