/*
 * Switches the picker grid to the album tapped in the folder list. It marks that album as the only
 * checked one and puts its photos into the activity's photo list. It then resets the grid adapter
 * and the count and title texts, and closes the folder list.
 */
package com.bradazo;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumeriw.R;

import java.util.Iterator;
import java.util.List;

import velvalia.obfuscated.Album;
import velvalia.obfuscated.DisplayUtils;
import velvalia.obfuscated.FolderListAdapter2;

class FolderSelectListener implements android.widget.AdapterView.OnItemClickListener
{
    final PhotoPickerActivity activity;
    final List items;
    final FolderListAdapter2 adapter;

    FolderSelectListener(PhotoPickerActivity activity, List items, FolderListAdapter2 adapter)
    {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Clears every album's check mark so that only the tapped album is marked after the next
        // lines.
        for(Iterator iterator = items.iterator(); iterator.hasNext(); ((Album)iterator.next()).setChecked(false));
        Album folder = (Album)items.get(position);
        folder.setChecked(true);
        adapter.notifyDataSetChanged();
        activity.photoList.clear();
        activity.photoList.addAll(folder.getPhotos());
        // The camera entry appears only for the album whose name equals this fixed string, and
        // there only if the activity's showCamera allows it; every other album hides it.
        if("\u6240\u6709\u56FE\u7247".equals(folder.getName()))
            activity.photoAdapter.setShowCamera(activity.showCamera);
        else
            activity.photoAdapter.setShowCamera(false);
        // Setting the adapter again makes the grid rebuild its cells after the list and camera
        // changes.
        activity.gridView.setAdapter(activity.photoAdapter);
        activity.photoNumText.setText(DisplayUtils.getString2(activity.getApplicationContext(), R.string.pp_photos_num, new Object[] {
            Integer.valueOf(activity.photoList.size())
        }));
        activity.folderNameText.setText(folder.getName());
        activity.hideFolderList();
    }
}
