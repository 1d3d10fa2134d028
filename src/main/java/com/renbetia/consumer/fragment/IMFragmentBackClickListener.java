/*
 * Click handler that casts the IM fragment's host activity to BaseActivity and calls its logout2
 * method.
 */
package com.renbetia.consumer.fragment;

import android.view.View;

import com.renbetia.consumer.BaseActivity;

class IMFragmentBackClickListener
	implements android.view.View.OnClickListener
{

	final IMFragment fragment;

	IMFragmentBackClickListener(IMFragment imFragment)
	{
		this.fragment = imFragment;
	}

	@Override
	public void onClick(View view)
	{
		((BaseActivity)fragment.getActivity()).logout2();
	}
}
