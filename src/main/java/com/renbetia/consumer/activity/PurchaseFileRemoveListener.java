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
		View v1 = (View) v.getParent();
		File f = (File) v1.getTag();
		// A row without a File tag is still removed from the layout, but the size total and list
		// stay unchanged.
		if (f != null) {
			activity.totalFileSize -= f.length();
			activity.selectedFiles.remove(f);
		}
		activity.filesContainer.removeView(v1);
	}
}
