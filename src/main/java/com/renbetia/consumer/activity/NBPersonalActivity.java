package com.renbetia.consumer.activity;

import android.os.Bundle;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.fragment.PersonalInfoFragment;
import com.renbetia.consumeriw.R;

/**
 * Personal page of a level-1 user: hosts PersonalInfoFragment.
 */
public class NBPersonalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_personal);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mFLayoutPersonalContainer, new PersonalInfoFragment()).commit();
        }
    }
}
