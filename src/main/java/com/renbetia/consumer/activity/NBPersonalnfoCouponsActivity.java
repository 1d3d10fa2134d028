package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.CouponAdapter;
import com.renbetia.consumeriw.R;

import obtevo.nblibrary.model.UserInfo;

import velvalia.obfuscated.CouponListRequest;

/**
 * 我的优惠券: two tabs, usable coupons (status 10) and expired ones (status 30).
 */
public class NBPersonalnfoCouponsActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton backButton;
    private TextView titleView;
    private RadioGroup statusGroup;
    private ListView couponList;

    CouponAdapter couponAdapter;
    private CouponListRequest couponRequest;

    /**
     * Without a stored user the login screen opens instead.
     */
    final void loadCoupons(int status) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            logout2();
        } else {
            couponRequest.setUid(userInfo.getUserId());
            couponRequest.setToken(userInfo.getPhone());
            couponRequest.setPhone(userInfo.getName());
            couponRequest.setOffset(0);
            couponRequest.setStatus(status);
            couponRequest.prepareParams();
        }
    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setText(R.string.screens_my_coupons_title);

        couponList = (ListView) findViewById(R.id.mListViewCoupons);
        couponList.setAdapter(couponAdapter);

        statusGroup = (RadioGroup) findViewById(R.id.mRadioGroupCoupons);
        statusGroup.setOnCheckedChangeListener(new CouponsCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBtnBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_personal_info_coupons);
        couponAdapter = new CouponAdapter(this, null);
        couponRequest = new CouponListRequest(new PersonalCouponsCallback(this));
        initViews();
        statusGroup.check(R.id.mRadioBtnValidCoupons);
    }
}
