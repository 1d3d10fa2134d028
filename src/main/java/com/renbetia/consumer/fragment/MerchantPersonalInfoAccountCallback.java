/*
 * Takes the account number from an account response, stores it as the merchant user's bio, saves
 * the user through the user manager and shows it as the balance.
 */
package com.renbetia.consumer.fragment;

import com.renbetia.consumer.model.AccountBaseInfo;

import velvalia.obfuscated.RequestCallbackAdapter;

class MerchantPersonalInfoAccountCallback extends RequestCallbackAdapter<AccountBaseInfo> {

    final NBMerchantPersonalInfoFragment fragment;

    MerchantPersonalInfoAccountCallback(NBMerchantPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AccountBaseInfo info) {
        super.onSuccess(info);

        if (info != null) {
            fragment.userInfo.setBio(info.getAccountNo());
            fragment.userManager.setUserInfo(fragment.userInfo);

            // The balance text is the label, the value and the price unit joined directly, with no
            // separator added.
            fragment.balanceView.setText(fragment.balanceLabel + info.getAccountNo() + fragment.priceUnit);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // On retry the fragment resets its user views.
        fragment.resetUserView();
    }
}
