/*
 * Stores the account number from an account response as the current user's bio, saves the user
 * through the user store, and shows it with the price unit in full-width parentheses; for example,
 * value 50 with unit U gives "（50U）".
 */
package com.renbetia.consumer.fragment;

import com.renbetia.consumer.model.AccountBaseInfo;

import velvalia.obfuscated.RequestCallbackAdapter;

class PersonalInfoAccountCallback extends RequestCallbackAdapter<AccountBaseInfo> {
    final PersonalInfoFragment fragment;

    PersonalInfoAccountCallback(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AccountBaseInfo info) {
        super.onSuccess(info);

        if (info != null) {
            fragment.currentUser.setBio(info.getAccountNo());
            fragment.userStore.setUserInfo(fragment.currentUser);

            fragment.balanceText.setText("（" + info.getAccountNo() + fragment.priceUnit + "）");
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // On retry the fragment switches to its logged-out views.
        fragment.showLoggedOutViews();
    }
}
