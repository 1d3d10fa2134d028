/*
 * Callback that receives the chosen province, city, zip code and district, in that order.
 */
package com.renbetia.consumer.widget;

public interface OnAddressSelectedListener {
    public void onAddressSelected(
            String currentProvince,
            String currentCity,
            String currentZipCode,
            String currentDistrict
    );
}
