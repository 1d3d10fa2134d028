/*
 * Switches the coupon list between tabs. The valid tab asks NBPersonalnfoCouponsActivity to load
 * coupons with 10, and the invalid tab with 30.
 */
package com.renbetia.consumer.activity;

import android.widget.RadioGroup;

import com.renbetia.consumeriw.R;

class CouponsCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final NBPersonalnfoCouponsActivity activity;
	
	CouponsCheckedListener(NBPersonalnfoCouponsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.mRadioBtnValidCoupons:
			activity.loadCoupons(10);
			break;
		case R.id.mRadioBtnInvalidCoupons:
			activity.loadCoupons(30);
			break;
		// Any other checked id changes nothing.
		default:
			break;
		}
	}
	
}
