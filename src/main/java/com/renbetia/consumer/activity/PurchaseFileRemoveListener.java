/*
 * Remove button of one attached file row: the row is the button's parent view, and its tag holds
 * the File.
 */
package com.renbetia.consumer.activity;

import android.view.View;

import java.io.File;

/**
 * 移除指定文件<br>
 */
class PurchaseFileRemoveListener implements View.OnClickListener {
	final PurchaseActivity activity;

	PurchaseFileRemoveListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View row = (View) v.getParent();
		File file = (File) row.getTag();
		if (file != null) {
			// The file's size is taken off the total first, e.g. 3000 bytes minus a 1200-byte file
			// leaves 1800; a row with no File tag is removed without touching the totals.
			activity.totalFileSize -= file.length();
			activity.selectedFiles.remove(file);
		}
		activity.filesContainer.removeView(row);
	}
}
