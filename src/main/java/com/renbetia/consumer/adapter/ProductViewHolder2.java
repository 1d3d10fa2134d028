/*
 * Holds one product row's views so getView looks them up once per inflation; the last three belong
 * to the translator shown beside the product.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumer.widget.RoundedImageView;

class ProductViewHolder2 {
    //prod info
    RoundedImageView avatar;
    TextView addressView;
    TextView contactMerchantButton;
    TextView productNameView;
    TextView translateTypeView;
    TextView priceView;
    TextView priceUnitView;
    TextView serviceNameView;
    TextView areaView;
    TextView docPurposeView;
    LinearLayout tagsLayout;

    //recommended
    ImageView recommendedImage;

    //translator
    RoundedImageView translatorAvatar;
    TextView translatorNameView;
    TextView translateYearsView;


}
