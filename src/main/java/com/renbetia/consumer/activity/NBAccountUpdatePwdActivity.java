/*
 * Menu screen with two password options. The login-password row opens NBModifyPasswdActivity. The
 * payment-password row opens NBAccountUpdateDealPwdActivity without extras, so that screen shows
 * its default modify title. This screen stays on the back stack under either one.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

public class NBAccountUpdatePwdActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    
    private TextView loginPwdView;
    private TextView dealPwdView;
    
    /**
     * Looks views up in the layout set just before in onCreate, so it must run after
     * setContentView; this activity is the click listener for the back button and both rows.
     */
    private void saveContacts() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.personal_info_edit);
        
        loginPwdView = (TextView) findViewById(R.id.mTextViewLoginPwd);
        loginPwdView.setOnClickListener(this);
        
        dealPwdView = (TextView) findViewById(R.id.mTextViewDealPwd);
        dealPwdView.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Only the back button closes this screen; the two rows start new screens on top of it.
        switch (v.getId()) {
        case R.id.mImgBtnBack:
            finish();
            break;
        case R.id.mTextViewLoginPwd:
            startActivity(new Intent(this, NBModifyPasswdActivity.class));
            break;
        case R.id.mTextViewDealPwd:
            startActivity(new Intent(this, NBAccountUpdateDealPwdActivity.class));
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_account_update_pwd);
        
        saveContacts();
    }
}
