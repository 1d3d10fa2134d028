package com.renbetia.consumer.activity;

import android.os.Bundle;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

/**
 * Its layout holds NBMerchantPersonalInfoFragment, the translator/organisation personal page.
 */
public class NBMerchantPersonalInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_merchant_personal_info);
    }
}
