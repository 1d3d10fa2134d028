/*
 * Routes taps on the photo grid. With the camera entry shown, the first cell opens the camera; any
 * other position selects the photo that the adapter returns for that position.
 */
package com.bradazo;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final PhotoPickerActivity activity;

    GridItemClickListener(PhotoPickerActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // with the camera entry shown, position 0 opens the camera
        if(activity.photoAdapter.isShowCamera() && position == 0)
        {
            activity.openCamera();
            return;
        } else
        {
            activity.selectPhoto(activity.photoAdapter.getPhoto(position));
            return;
        }
    }
}
