/*
 * Fills the personal-info header from an account detail response. The name goes into the account
 * text, and the level, in full-width parentheses, goes into the favorites count; for example,
 * level 3 gives "（3）". A null body or a failed request changes nothing.
 */
package com.renbetia.consumer.fragment;

import com.renbetia.consumer.model.AccountBaseInfo;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;

class PersonalInfoDetailCallback extends RequestCallbackAdapter<AccountBaseInfo> {
    final PersonalInfoFragment fragment;

    PersonalInfoDetailCallback(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onSuccess(AccountBaseInfo info) {
        super.onSuccess(info);

        if (info != null) {
            fragment.accountText.setText(info.getName());
            fragment.favoritesCountText.setText("（" + info.getLevel() + "）");
        }
    }
}
