/*
 * Empty activity that overrides only the onCreate variant taking a PersistableBundle and sets no
 * content view of its own.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.renbetia.consumer.BaseActivity;

public class NBFastPublishActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}
}
