/*
 * Caches the views of one merchant row built by MixedListAdapter. It is kept as the row's tag so a
 * recycled row is rebound without repeating findViewById.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renbetia.consumer.widget.RoundedImageView;

class MerchantViewHolder {
    LinearLayout titleLayout;
    RoundedImageView avatar;
    TextView contactButton;
    TextView merchantName;
    TextView addressView;
    TextView translateDataView;
    RatingBar ratingBar;
    TextView ratingScore;
    TextView serviceLanguageView;
    TextView beGoodAtView;
    LinearLayout tagsLayout;
    TextView merchantTypeView;
    /**
     * Only one of translatorsCertLayout and companyCertLayout is shown in a row, chosen by whether
     * the merchant's getSales() equals 10.
     */
    LinearLayout translatorsCertLayout;
    TextView idCertView;
    TextView eduCertView;
    TextView aptitudeCertView;
    LinearLayout companyCertLayout;
    TextView companyIdCertView;
    TextView taxCertView;
    TextView licenseCertView;
    ImageView recommendedView;

    final MixedListAdapter owner;

    MerchantViewHolder(MixedListAdapter owner) {
        this.owner = owner;
    }
}
