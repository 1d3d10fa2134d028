/*
 * Click handler that finishes the owning map-mode activity, closing that screen when the view is
 * tapped.
 */
package com.renbetia.consumer.activity;

import android.view.View;

class MapModeBackListener implements View.OnClickListener {

	final NeighborhoodMapModeActivity activity;

	MapModeBackListener(NeighborhoodMapModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
