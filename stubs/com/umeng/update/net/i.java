// Stand-in for the Umeng update SDK's download agent (obfuscated name i). There is no download
// server behind it: a started download reports its start and then that it failed, with the URL.
package com.umeng.update.net;

import android.content.Context;

public class i {

	/** What a download reports. */
	public interface Listener {
		void onStart();

		void onEnd(boolean succeeded, String urlOrFile);
	}

	private final String url;
	private final Listener listener;
	private String[] reportUrls = new String[0];
	private boolean notify;

	public i(Context context, String component, String title, String url, Listener listener) {
		this.url = url;
		this.listener = listener;
	}

	/** The URLs told about the download. */
	public void a(String[] reportUrls) {
		this.reportUrls = reportUrls;
	}

	/** Whether the download shows a notification. */
	public void a(boolean notify) {
		this.notify = notify;
	}

	public void a() {
		listener.onStart();
		listener.onEnd(false, url);
	}
}
