/*
 * Handles the result of a favourite toggle for NBMerchantDetailActivity. A false result shows an
 * error dialog under the merchant detail title. A true result sets favoriteButton's tag and icon,
 * based on the tag the button already holds.
 */
package com.renbetia.consumer.activity;

import com.renbetia.consumeriw.R;

import velvalia.obfuscated.RequestCallbackAdapter;

class MerchantFavoriteCallback extends RequestCallbackAdapter {
    final NBMerchantDetailActivity activity;
    MerchantFavoriteCallback(NBMerchantDetailActivity activity){
        this.activity = activity;
    }
    public void onFavoriteResult(Boolean success) {
        super.onSuccess(success);

        // success is unboxed, so a null result throws NullPointerException.
        if (success) {
            // The tag must be a non-null Integer. A null tag throws NullPointerException, and any
            // other type throws ClassCastException.
            if (1 == (Integer) activity.favoriteButton.getTag()){
                activity.favoriteButton.setTag(1);
                activity.favoriteButton.setImageResource(R.drawable.ic_favorited);
            }
            else{
                activity.favoriteButton.setTag(0);
                activity.favoriteButton.setImageResource(R.drawable.ic_unfavorite);
            }
        } else {
            activity.showError(activity.getResources().getString(R.string.merchant_detail_title), "收藏失败！");
        }
    }

    @Override
    public void onSuccess(Object result) {
        onFavoriteResult((Boolean) result);
    }
}
