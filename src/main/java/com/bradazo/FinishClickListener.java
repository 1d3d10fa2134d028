/*
 * On click, closes the activity by calling finish() and does nothing else.
 */
package com.bradazo;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final PhotoPickerActivity activity;

    FinishClickListener(PhotoPickerActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
