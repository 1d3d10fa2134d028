/*
 * While the activity's folder list is showing, a touch hides it and is consumed; otherwise it
 * returns false so the touch is handled as usual.
 */
package com.bradazo;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener
    implements android.view.View.OnTouchListener
{
    final PhotoPickerActivity activity;

    DismissTouchListener(PhotoPickerActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if(activity.folderListShowing)
        {
            activity.hideFolderList();
            return true;
        } else
        {
            return false;
        }
    }
}
