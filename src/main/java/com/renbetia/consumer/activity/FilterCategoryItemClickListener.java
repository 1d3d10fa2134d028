/*
 * Handles a tap on the service-type grid of the filter screen. The tapped position is marked
 * selected in the adapter first. Then, if an item exists there, its name is shown in the type
 * label and the label is recolored to nbBaseColor. The mark moves even when getItem returns null.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Category;

/**
 * Click listener for service type category.
 */
class FilterCategoryItemClickListener implements
        AdapterView.OnItemClickListener {

    final NBFilterActivity activity;

    FilterCategoryItemClickListener(NBFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.translateTypeAdapter.setSelectedPosition(position);

        Category category = (Category) activity.translateTypeAdapter
                .getItem(position);
        if (category != null) {

            activity.translateTypeView.setText(category.getName());

            activity.translateTypeView.setTextColor(activity.getResources()
                    .getColor(R.color.nbBaseColor));
        }

    }
}
