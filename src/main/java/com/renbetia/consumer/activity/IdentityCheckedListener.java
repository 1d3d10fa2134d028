/*
 * Records which identity radio button is checked as an integer tag on the activity's ensureButton:
 * user is 1, translator 2 and organization 3.
 */
package com.renbetia.consumer.activity;

import android.widget.RadioGroup;

import com.renbetia.consumeriw.R;

class IdentityCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final NBSelectorIdentityActivity activity;
	
	IdentityCheckedListener(NBSelectorIdentityActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.mRadioBtnUser:
			activity.ensureButton.setTag(1);
			break;
		case R.id.mRadioBtnOrganization:
			activity.ensureButton.setTag(3);
			break;
		case R.id.mRadioBtnTranslator:
			activity.ensureButton.setTag(2);
			break;
		// Any other id leaves the previous tag in place.
		default:
			break;
		}
	}
	
}
