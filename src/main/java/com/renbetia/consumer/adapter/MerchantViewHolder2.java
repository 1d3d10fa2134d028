/*
 * Holds one merchant row's views so getView looks them up once per inflation and reuses them on
 * later binds. The translator and company groups each hold three badge views; getView shows one
 * group and hides the other.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renbetia.consumer.widget.RoundedImageView;

class MerchantViewHolder2 {
    RoundedImageView avatar;
    TextView contactButton;
    TextView nameView;
    TextView addressView;
    TextView translateDataView;
    RatingBar ratingBar;
    TextView ratingScoreView;
    TextView serviceLanguageView;
    TextView beGoodAtView;
    LinearLayout tagsLayout;
    TextView merchantTypeView;

    LinearLayout translatorsCertLayout;
    TextView idCertView;
    TextView eduCertView;
    TextView aptitudeCertView;

    LinearLayout companyCertLayout;
    TextView companyIdCertView;
    TextView taxCertView;
    TextView licenseCertView;

    ImageView recommendedImage;
}
