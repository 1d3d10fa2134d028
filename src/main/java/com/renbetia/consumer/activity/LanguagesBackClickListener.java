/*
 * Closes NBLanguagesActivity when the back view is clicked, without setting a result.
 */
package com.renbetia.consumer.activity;

import android.view.View;

class LanguagesBackClickListener implements View.OnClickListener {
    final NBLanguagesActivity activity;
    LanguagesBackClickListener(NBLanguagesActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
