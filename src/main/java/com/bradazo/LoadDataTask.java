/*
 * Loads the device albums off the main thread. A progress dialog opens first, the background step
 * stores the scanned albums in the activity's folders field, and the activity is told when loading
 * is done.
 */
package com.bradazo;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import velvalia.obfuscated.AlbumScanner;

class LoadDataTask extends AsyncTask
{
    final PhotoPickerActivity activity;

    LoadDataTask(PhotoPickerActivity activity)
    {
        super();
        this.activity = activity;
    }

    protected Object doInBackground(Object params[])
    {
        activity.folders = AlbumScanner.loadAlbums(activity.getApplicationContext());
        return null;
    }

    protected void onPostExecute(Object result)
    {
        activity.onFoldersLoaded();
    }

    protected void onPreExecute()
    {
        activity.progressDialog = ProgressDialog.show(activity, null, "loading...");
    }
}
