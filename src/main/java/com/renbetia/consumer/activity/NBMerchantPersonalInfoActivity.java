/*
 * Hosts NBMerchantPersonalInfoFragment in a single container.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.fragment.NBMerchantPersonalInfoFragment;
import com.renbetia.consumeriw.R;

/**
 * Personal page of a translator or organisation (levels 2 and 3): hosts NBMerchantPersonalInfoFragment.
 */
public class NBMerchantPersonalInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_merchant_personal_info);
        // On recreation the fragment manager restores the earlier fragment by itself, so it is
        // added only on a fresh start to avoid two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mFLayoutMerchantPersonalContainer, new NBMerchantPersonalInfoFragment()).commit();
        }
    }
}
