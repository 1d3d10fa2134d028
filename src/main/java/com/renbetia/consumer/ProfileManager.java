package com.renbetia.consumer;

import android.content.Context;

/**
 * Holds the context that the chat profile work runs in.
 */
public class ProfileManager {
	private Context appContext;

	public void init(Context context) {
		appContext = context;
	}
}
