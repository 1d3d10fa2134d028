// Stand-in for the Umeng social SDK's share service. No share platform is reachable, so opening
// the share panel shows what would be shared: title, text, image and link.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class UMSocialService {

	private final String descriptor;
	private String title, content, imageUrl, targetUrl;

	public UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public void setShareContent(String title, String content, String imageUrl, String targetUrl) {
		this.title = title;
		this.content = content;
		this.imageUrl = imageUrl;
		this.targetUrl = targetUrl;
	}

	/** forceLogin is not used: there is no platform to log in to. */
	public void openShare(Activity activity, boolean forceLogin) {
		String shared = content + "\n" + imageUrl + "\n" + targetUrl;
		Log.i(descriptor, "share : " + title + "\n" + shared);
		new AlertDialog.Builder(activity).setTitle(title).setMessage(shared).setPositiveButton(android.R.string.ok, null).show();
	}
}
