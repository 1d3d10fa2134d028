/*
 * Lets a signed-in user claim a coupon by typing its code. saveContacts reads the stored user once
 * from AppPrefs and creates the ReceiveCouponRequest that reports to AddCouponCallback. The add
 * button passes the typed text to addCoupon, which fills the request with the user's identity and
 * the code and calls prepareParams. With no stored user, addCoupon calls logout2 instead.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.AppPrefs;
import velvalia.obfuscated.ReceiveCouponRequest;

public class NBAddCouponActivity extends BaseActivity implements View.OnClickListener {
    private Button backButton;
    private TextView titleView;
    private Button rightButton;
    
    private Button addButton;
    private EditText couponEdit;
    
    /**
     * Read only once in onCreate, so a sign-in that happens later is not seen until the screen is
     * created again.
     */
    private UserInfo userInfo;
    private ReceiveCouponRequest couponRequest;
    
    /**
     * The empty-code toast comes before the user check, so with an empty field no logout happens
     * even when no user is stored.
     */
    private void addCoupon(String couponNum) {
        if (TextUtils.isEmpty(couponNum)) {
            showToast("请先输入优惠券码");
            return;
        }
        
        if (userInfo != null) {
            couponRequest.setUid(userInfo.getUserId());
            couponRequest.setToken(userInfo.getPhone());
            couponRequest.setPhone(userInfo.getName());
            couponRequest.setCouponNum(couponNum);
            // prepareParams is called last, after the identity fields and the coupon code are all
            // set.
            couponRequest.prepareParams();
        } else {
            logout2();
        }
    }
    
    private void saveContacts() {
        userInfo = AppPrefs.getInstance(this).getUserInfo();
        couponRequest = new ReceiveCouponRequest(new AddCouponCallback(this));
    }
    
    private void initViews() {
        backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        
        titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
        titleView.setText("领取优惠券");
        
        rightButton = (Button) findViewById(R.id.mButtonRightFunc);
        // This screen's top bar has no right-hand action, so the button is hidden.
        rightButton.setVisibility(View.GONE);
        
        couponEdit = (EditText) findViewById(R.id.mEditTextCoupon);
        addButton = (Button) findViewById(R.id.mBtnAddCoupon);
        addButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mImgBtnTopBarBack:
            finish();
            break;
        case R.id.mBtnAddCoupon:
            addCoupon(couponEdit.getText().toString());
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_add_coupon);
        
        saveContacts();
        initViews();
    }
}
