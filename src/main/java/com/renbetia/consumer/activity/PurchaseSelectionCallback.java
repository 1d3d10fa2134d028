package com.renbetia.consumer.activity;

import com.renbetia.consumer.widget.OnAddressSelectedListener;

class PurchaseSelectionCallback implements OnAddressSelectedListener {
	final PurchaseActivity activity;

	PurchaseSelectionCallback(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddressSelected(String province, String city,
			String district, String street) {
		// The shown text leaves out district; district and street are kept separately as extraText
		// and extraRemark.
		activity.interpretAddressView.setText(province + city + street);
		activity.extraText = district;
		activity.extraRemark = street;
	}
}
