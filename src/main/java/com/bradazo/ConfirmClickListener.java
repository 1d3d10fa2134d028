/*
 * On click, adds the photo adapter's current selection to the activity's result list and then has
 * the activity return that result.
 */
package com.bradazo;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
    final PhotoPickerActivity activity;

    ConfirmClickListener(PhotoPickerActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.resultList.addAll(activity.photoAdapter.getSelected());
        activity.returnResult();
    }
}
