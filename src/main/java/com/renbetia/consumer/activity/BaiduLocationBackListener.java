/*
 * Click handler that closes the owning map location activity by finishing it whenever the attached
 * view is tapped.
 */
package com.renbetia.consumer.activity;

import android.view.View;

class BaiduLocationBackListener implements View.OnClickListener {

	final NeighborhoodBaiduLocationActivity activity;

	BaiduLocationBackListener(NeighborhoodBaiduLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
