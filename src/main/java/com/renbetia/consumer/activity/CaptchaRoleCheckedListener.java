/*
 * Maps the checked radio button on the captcha screen to the activity's accountType. The
 * translator button sets 2, the organization button sets 3, and any other id leaves the value
 * unchanged.
 */
package com.renbetia.consumer.activity;

import android.widget.RadioGroup;

import com.renbetia.consumeriw.R;

/**
 * Radio button listener.
 */
class CaptchaRoleCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NBCaptchaActivity activity;

    CaptchaRoleCheckedListener(NBCaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int index) {
        switch (index) {
        case R.id.mRadioBtnTranslator:
            activity.accountType = 2;
            break;

        case R.id.mRadioBtnOrganization:
            activity.accountType = 3;
            break;
        }
    }
}
