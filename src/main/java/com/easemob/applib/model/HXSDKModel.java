package com.easemob.applib.model;

import android.content.Context;

/**
 * Where the chat helper keeps its data; the app's model says what is kept.
 */
public abstract class HXSDKModel {

	protected final Context context;

	public HXSDKModel(Context context) {
		this.context = context;
	}
}
