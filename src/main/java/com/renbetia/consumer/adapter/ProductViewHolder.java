/*
 * Caches the views of one product row built by MixedListAdapter. It is kept as the row's tag so a
 * recycled row is rebound without repeating findViewById.
 */
package com.renbetia.consumer.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumer.widget.RoundedImageView;

class ProductViewHolder {
    LinearLayout titleLayout;
    RoundedImageView avatar;
    TextView addressView;
    /**
     * Carries the row's Product as its tag, so MixedListAdapter.onClick can open the contact
     * dialog for that product.
     */
    TextView contactMerchantButton;
    TextView prodNameView;
    TextView translateTypeView;
    TextView priceView;
    TextView priceUnitView;
    TextView serviceNameView;
    TextView areaView;
    TextView docPurposeView;
    LinearLayout tagsLayout;
    ImageView recommendedView;
    RoundedImageView translatorAvatar;
    TextView translatorNameView;
    TextView translateYearsView;

    final MixedListAdapter owner;

    ProductViewHolder(MixedListAdapter owner) {
        this.owner = owner;
    }
}
