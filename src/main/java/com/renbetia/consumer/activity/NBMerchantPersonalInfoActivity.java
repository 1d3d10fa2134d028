package com.renbetia.consumer.activity;

import android.os.Bundle;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

/**
 * Shows a static layout only; no data is loaded.
 */
public class NBMerchantPersonalInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_merchant_personal_info);
    }
}
