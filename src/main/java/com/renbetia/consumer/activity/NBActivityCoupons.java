/*
 * Shows the coupons handed over by the caller and returns the one the user picks. onCreate reads
 * the "coupons" parcelable list into a CouponAdapter, then binds the list and routes item clicks
 * to CouponItemClickListener. The confirm button sends selectedCoupon back as the "rst" extra with
 * RESULT_OK, or shows a toast while nothing is selected.
 */
package com.renbetia.consumer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.CouponAdapter;
import com.renbetia.consumeriw.R;

import java.util.List;

import obtevo.nblibrary.model.CouponInfo;

public class NBActivityCoupons extends BaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private TextView titleView;
    
    private ImageButton ensureButton;
    
    private ListView couponList;
    /**
     * Stays null when there is no intent or no "coupons" extra, and the adapter then receives
     * null.
     */
    private List coupons;
    CouponAdapter couponAdapter;
    /**
     * Package-visible and not assigned in these methods; it remains null until set from outside,
     * which keeps confirm showing the toast.
     */
    CouponInfo selectedCoupon;
    
    /**
     * A null selection leaves the screen open with a toast; otherwise the result is set before
     * finish so the caller receives it in its onActivityResult.
     */
    void returnSelectedCoupon(CouponInfo selectedCoupon) {
        if (selectedCoupon == null) {
            showToast("请选择优惠券");
        } else {
            Intent intent = new Intent();
            intent.putExtra("rst", selectedCoupon);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    private void saveContacts() {
        Intent intent = getIntent();
        if (intent != null) {
            coupons = intent.getParcelableArrayListExtra("coupons");
        }
        // The adapter is built before initViews so the list gets its data when it is bound.
        couponAdapter = new CouponAdapter(this, coupons);
    }
    
    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.mImgBtnBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        
        titleView = (TextView) findViewById(R.id.mTextViewTitle);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.purchase_order_coupon);
        
        ensureButton = (ImageButton) findViewById(R.id.mTextViewEnsure);
        ensureButton.setVisibility(View.VISIBLE);
        ensureButton.setOnClickListener(this);
        
        couponList = (ListView) findViewById(R.id.mListViewCoupons);
        couponList.setAdapter(couponAdapter);
        couponList.setOnItemClickListener(new CouponItemClickListener(this));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mImgBtnBack:
            finish();
            break;
        case R.id.mTextViewEnsure:
            returnSelectedCoupon(selectedCoupon);
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_activity_coupons);
        
        saveContacts();
        initViews();
    }
}
