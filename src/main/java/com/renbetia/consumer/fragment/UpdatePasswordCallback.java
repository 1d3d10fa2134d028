/*
 * Handles the password-change response. A status of "1" shows a success toast and finishes the
 * host activity with RESULT_OK. Any other status shows the server's info text under the
 * change-password title, leaving the screen open.
 */
package com.renbetia.consumer.fragment;

import android.app.Activity;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import java.util.HashMap;

import velvalia.obfuscated.RequestCallbackAdapter;

class UpdatePasswordCallback extends RequestCallbackAdapter<HashMap> {
    final UpdatePasswordFragment fragment;

    UpdatePasswordCallback(UpdatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HashMap response) {
        super.onSuccess(response);

        // A null response does nothing, and the screen stays as it is.
        if (response != null) {
            // The status is compared as a string, so both a numeric 1 and the text "1" count as
            // success.
            if ("1".equals(response.get("status").toString())) {
                ((BaseActivity) fragment.getActivity())
                        .showToast(R.string.personal_info_pwd_update_success);

                fragment.getActivity().setResult(Activity.RESULT_OK);
                fragment.getActivity().finish();
            } else {
                ((BaseActivity) fragment.getActivity())
                        .showError(fragment.getResources()
                                .getString(R.string.personal_info_modify_pwd), response.get("info").toString());
            }
        }
    }
}
