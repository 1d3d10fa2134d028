/*
 * Reacts to a tap in NBFilterActivity's language list: the row is marked selected in
 * targetLanguageAdapter, and an NBLanguage in that row has its name shown in targetLanguageView in
 * the base colour.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.NBLanguage;

class FilterLanguageClickListener implements AdapterView.OnItemClickListener {
    final NBFilterActivity activity;

    FilterLanguageClickListener(NBFilterActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked even when getItem returns null, so it can highlight while the label
        // stays unchanged.
        activity.targetLanguageAdapter.setSelectedPosition(position);

        NBLanguage language = (NBLanguage) activity.targetLanguageAdapter.getItem(position);
        if (language != null) {
            activity.targetLanguageView.setText(language.getName());
            activity.targetLanguageView.setTextColor(activity.getResources().getColor(R.color.nbBaseColor));
        }
    }
}
