/*
 * Reacts to a tap in NBFilterActivity's merchant type list: the row is marked selected in
 * merchantTypeAdapter, and a Category in that row has its name shown in merchantTypeView in the
 * base colour.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Category;

class FilterSecondCategoryClickListener implements AdapterView.OnItemClickListener {
    final NBFilterActivity activity;

    FilterSecondCategoryClickListener(NBFilterActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked even when getItem returns null, so it can highlight while the label
        // stays unchanged.
        activity.merchantTypeAdapter.setSelectedPosition(position);

        Category type = (Category) activity.merchantTypeAdapter.getItem(position);
        if (type != null) {
            activity.merchantTypeView.setText(type.getName());
            activity.merchantTypeView.setTextColor(activity.getResources().getColor(R.color.nbBaseColor));
        }
    }
}
