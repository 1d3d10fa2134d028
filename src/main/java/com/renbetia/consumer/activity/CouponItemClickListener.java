/*
 * Handles taps in the coupon list. The tapped item is stored as the activity's selectedCoupon and
 * returned through returnSelectedCoupon. When the adapter yields no coupon at that position, a
 * fixed toast is shown instead.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import obtevo.nblibrary.model.CouponInfo;

/**
 * Coupon item click listener.
 */
class CouponItemClickListener implements AdapterView.OnItemClickListener {

    final NBActivityCoupons activity;

    CouponItemClickListener(NBActivityCoupons activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.selectedCoupon = (CouponInfo) activity.couponAdapter
                .getItem(position);
        if (activity.selectedCoupon != null) {
            activity.returnSelectedCoupon(activity.selectedCoupon);
        } else {
            activity.showToast("请选择优惠券");
        }
    }

}
