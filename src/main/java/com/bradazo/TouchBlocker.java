/*
 * Consumes every touch on the view it is set on, so that touch goes no further.
 */
package com.bradazo;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener
{
	final PhotoPickerActivity activity;

	TouchBlocker(PhotoPickerActivity activity)
	{
		this.activity = activity;
	}

	public boolean onTouch(View view, MotionEvent event)
	{
		return true;
	}
}
