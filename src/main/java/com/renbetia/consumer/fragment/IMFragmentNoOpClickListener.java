/*
 * Click listener whose onClick does nothing when a view is tapped.
 */
package com.renbetia.consumer.fragment;

import android.view.View;

class IMFragmentNoOpClickListener
	implements android.view.View.OnClickListener
{

	final IMFragment fragment;

	IMFragmentNoOpClickListener(IMFragment imFragment)
	{
		this.fragment = imFragment;
	}

	@Override
	public void onClick(View view)
	{
	}
}
