/*
 * On click, opens the activity's folder list with the album list given to the constructor.
 */
package com.bradazo;

import android.annotation.TargetApi;
import android.view.View;

import java.util.List;

class ListActionClickListener implements View.OnClickListener
{
    final PhotoPickerActivity activity;
    final List items;

    ListActionClickListener(PhotoPickerActivity activity, List items)
    {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Tells lint that this handler targets API level 19.
     */
    @TargetApi(19)
    public void onClick(View view)
    {
        activity.showFolderList(items);
    }
}
