/*
 * Reacts to a tap in NBFilterActivity's category list: the row is marked selected in fieldAdapter,
 * and a Category in that row has its name shown in fieldView in the base colour.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.Category;

class FilterCategoryClickListener implements AdapterView.OnItemClickListener {
    final NBFilterActivity activity;

    FilterCategoryClickListener(NBFilterActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked even when getItem returns null, so it can highlight while the label
        // stays unchanged.
        activity.fieldAdapter.setSelectedPosition(position);

        Category cate = (Category) activity.fieldAdapter.getItem(position);
        if (cate != null) {
            activity.fieldView.setText(cate.getName());
            activity.fieldView.setTextColor(activity.getResources().getColor(R.color.nbBaseColor));
        }
    }
}
