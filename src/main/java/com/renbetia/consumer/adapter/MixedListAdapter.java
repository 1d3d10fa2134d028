/*
 * Binds a list whose first productCount entries are Product objects and whose remaining entries
 * are Merchant objects. It uses two view types, so a recycled row is only reused for a row of the
 * same kind. getView dispatches by getItemViewType to buildProductView or buildMerchantView. Each
 * builder reuses a holder kept in the view's tag, shows a section title only on the first row of
 * its kind, and loads images through the base class's loader. Both contact buttons share this
 * adapter as their click listener and carry their row's model in their tag; onClick reads that tag
 * to open a ContactDialog.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renbetia.consumer.widget.ContactDialog;
import com.renbetia.consumer.widget.RoundedImageView;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Product;

import velvalia.obfuscated.ApiClient;

public class MixedListAdapter extends BaseImageAdapter implements View.OnClickListener {

    /**
     * The adapter's own copy of the rows. setItems replaces it with any non-null list, including
     * an empty one.
     */
    private List items = new ArrayList();
    private Context context;
    /**
     * Resource labels put in front of a merchant's description and cover-image text; they stay
     * empty when the context is null.
     */
    private String serviceLanguageLabel = "";
    private String scopeLabel = "";
    /**
     * Number of leading Product rows. getItemViewType decides each row's kind from this value
     * alone, so it must match how the list is ordered, because buildProductView casts to Product
     * without a guard. setProductCount does not refresh the list, so call it before setItems or
     * refresh afterwards.
     */
    private int productCount = 2;

    public MixedListAdapter(Context context, List items) {
        super(context, items);
        this.context = context;
        if (this.context != null) {
            this.serviceLanguageLabel = this.context.getResources().getString(R.string.purchase_language_of_service);
            this.scopeLabel = this.context.getResources().getString(R.string.purchase_scope_of_application);
        }
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Builds or rebinds a product row. A fresh view gets a new holder, has each child looked up
     * once and has its contact button wired to this adapter; a recycled view gives back its holder
     * from the tag. Each visible field is set again on every bind because a recycled row still
     * shows the product it last displayed.
     */
    private View buildProductView(View view, int position) {
        ProductViewHolder holder;

        if (view == null) {
            view = View.inflate(this.context, R.layout.nb_item_of_home_prod, null);
            holder = new ProductViewHolder(this);
            holder.titleLayout = (LinearLayout) view.findViewById(R.id.mLLayoutProdTitle);
            holder.avatar = (RoundedImageView) view.findViewById(R.id.mImgViewProdAvatar);
            holder.addressView = (TextView) view.findViewById(R.id.mTextViewAddr);
            holder.contactMerchantButton = (TextView) view.findViewById(R.id.mTextViewContactMerchant);
            holder.contactMerchantButton.setOnClickListener(this);
            holder.prodNameView = (TextView) view.findViewById(R.id.mTextViewProdName);
            holder.translateTypeView = (TextView) view.findViewById(R.id.mTextViewTranslateType);
            holder.priceView = (TextView) view.findViewById(R.id.mTextViewProdPrice);
            holder.priceUnitView = (TextView) view.findViewById(R.id.mTextViewProdPriceUnit);
            holder.serviceNameView = (TextView) view.findViewById(R.id.mTextViewServiceName);
            holder.areaView = (TextView) view.findViewById(R.id.mTextViewProdArea);
            holder.docPurposeView = (TextView) view.findViewById(R.id.mTextViewDocPurpose);
            holder.tagsLayout = (LinearLayout) view.findViewById(R.id.mLLayoutProdTags);
            holder.recommendedView = (ImageView) view.findViewById(R.id.mImgViewIsRecommended);
            holder.translatorAvatar = (RoundedImageView) view.findViewById(R.id.mRoundedImgViewAvatar);
            holder.translatorNameView = (TextView) view.findViewById(R.id.mTextViewTranslatorName);
            holder.translateYearsView = (TextView) view.findViewById(R.id.mTextViewTranslateYears);
            view.setTag(holder);
        } else {
            holder = (ProductViewHolder) view.getTag();
        }

        // Only the first row of the list shows the products section title.
        if (position == 0) {
            holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        final Product product = (Product) getItem(position);
        if (product != null) {
            // imageLoader and displayOptions are not declared here, so they come from
            // BaseImageAdapter. Each image address is ApiClient.getFileBaseUrl() followed by the item's value.
            this.imageLoader.displayImage(ApiClient.getFileBaseUrl() + product.getBrand(), holder.avatar, this.displayOptions);
            this.imageLoader.displayImage(ApiClient.getFileBaseUrl() + product.getPackaging(), holder.translatorAvatar, this.displayOptions);
            holder.addressView.setText(product.getDescription());
            // The tag lets onClick find this product when its contact button is tapped.
            holder.contactMerchantButton.setTag(product);
            holder.prodNameView.setText(product.getName());
            holder.translateTypeView.setText(product.getSpecification());
            // A price of 80, for example, is shown as "¥80".
            holder.priceView.setText("¥" + product.getPrice());
            // The price unit is chosen in this order: a getSales() of 1 gives 元/千字 (yuan per
            // thousand characters), otherwise a getStock() of 1 gives 元/天 (per day), and anything
            // else gives 元/小时 (per hour). If both values are 1, the per-thousand-characters unit
            // wins.
            if (1 == product.getSales()) {
                holder.priceUnitView.setText("元/千字");
            } else if (1 == product.getStock()) {
                holder.priceUnitView.setText("元/天");
            } else {
                holder.priceUnitView.setText("元/小时");
            }
            // The recommended badge shows only when getProductType() is 1.
            if (product.getProductType() == 1) {
                holder.recommendedView.setVisibility(View.VISIBLE);
            } else {
                holder.recommendedView.setVisibility(View.GONE);
            }
            // Joins the two values with an arrow; for example, "X" and "Y" give "X->Y".
            holder.serviceNameView.setText(product.getCategory() + "->" + product.getSubtitle());
            holder.areaView.setText(product.getOrigin());
            holder.docPurposeView.setText(product.getUnit());
            holder.addressView.setText(product.getDescription());
            holder.translatorNameView.setText(product.getCoverImage());
            // A getCommentCount() of 10 selects the years-of-experience line, so a value of 5
            // shows "译龄：5年". Any other count shows "成立时间：" (founding date) followed by the raw
            // value.
            if (product.getCommentCount() == 10) {
                holder.translateYearsView.setText("译龄：" + product.getReturnPolicy() + "年");
            } else {
                holder.translateYearsView.setText("成立时间：" + product.getReturnPolicy());
            }
            fillTags(product.getImages(), holder.tagsLayout);
        }

        return view;
    }

    /**
     * Fills a row's tag strip with at most three tag views; five tags, for example, show only the
     * first three. The method does nothing when the context or the layout is null.
     */
    private void fillTags(ArrayList tags, LinearLayout tagLayout) {
        if (this.context == null || tagLayout == null) {
            return;
        }
        if (tags != null && !tags.isEmpty()) {
            tagLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps the tags of a recycled row's previous item from piling up with
            // the new ones.
            tagLayout.removeAllViews();
            int tagCount = tags.size();
            if (tagCount > 3) {
                tagCount = 3;
            }
            for (int i = 0; i < tagCount; i++) {
                // Each tag is cast to String, so any other element type throws here.
                String tag = (String) tags.get(i);
                TextView tagView = (TextView) View.inflate(this.context, R.layout.nb_item_of_tag, null);
                tagView.setText(tag);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = this.context.getResources().getDimensionPixelSize(R.dimen.min_padding);
                // From API 17 on, setMarginEnd puts the gap on the end side, which follows
                // right-to-left layouts; older versions only get a right margin.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginEnd(margin);
                } else {
                    params.setMargins(0, 0, margin, 0);
                }
                tagView.setLayoutParams(params);
                tagLayout.addView(tagView);
            }
        } else {
            // With no tags the strip is hidden, so a recycled row does not keep showing the
            // previous item's tags.
            tagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds or rebinds a merchant row in the same way buildProductView does for products, using
     * its own layout and holder.
     */
    private View buildMerchantView(View view, int position) {
        MerchantViewHolder holder;

        if (view == null) {
            view = View.inflate(this.context, R.layout.nb_item_of_home_merchant, null);
            holder = new MerchantViewHolder(this);
            holder.titleLayout = (LinearLayout) view.findViewById(R.id.mLLayoutMerchantTitle);
            holder.avatar = (RoundedImageView) view.findViewById(R.id.mMerchantAvatar);
            holder.contactButton = (TextView) view.findViewById(R.id.mTextViewContact);
            holder.contactButton.setOnClickListener(this);
            holder.merchantName = (TextView) view.findViewById(R.id.mTextViewMerchantName);
            holder.addressView = (TextView) view.findViewById(R.id.mTextViewAddr);
            holder.translateDataView = (TextView) view.findViewById(R.id.mTextViewTranslateData);
            holder.ratingBar = (RatingBar) view.findViewById(R.id.mRatingBar);
            holder.ratingScore = (TextView) view.findViewById(R.id.mRatingScore);
            holder.serviceLanguageView = (TextView) view.findViewById(R.id.mTextViewServierLanguage);
            holder.beGoodAtView = (TextView) view.findViewById(R.id.mTextViewBeGoodAt);
            holder.tagsLayout = (LinearLayout) view.findViewById(R.id.mLLayoutTags);
            holder.merchantTypeView = (TextView) view.findViewById(R.id.mTextViewMerchantType);
            holder.translatorsCertLayout = (LinearLayout) view.findViewById(R.id.mLLayoutTranslatorsCert);
            holder.idCertView = (TextView) view.findViewById(R.id.mTextViewIdCert);
            holder.eduCertView = (TextView) view.findViewById(R.id.mTextViewEduCert);
            holder.aptitudeCertView = (TextView) view.findViewById(R.id.mTextViewAptitudeCert);
            holder.companyCertLayout = (LinearLayout) view.findViewById(R.id.mLLayoutCompanyCert);
            holder.companyIdCertView = (TextView) view.findViewById(R.id.mTextViewCompanyIdCert);
            holder.taxCertView = (TextView) view.findViewById(R.id.mTextViewTaxCert);
            holder.licenseCertView = (TextView) view.findViewById(R.id.mTextViewLicenseCert);
            holder.recommendedView = (ImageView) view.findViewById(R.id.mImgViewIsRecommended);
            view.setTag(holder);
        } else {
            holder = (MerchantViewHolder) view.getTag();
        }

        // The first merchant row, at index productCount, shows the merchants section title; with
        // productCount 2 that is position 2.
        if (position == this.productCount) {
            holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // A row that is not a Merchant raises a ClassCastException, which is printed. The row is
        // then returned showing whatever its recycled or freshly inflated view already held.
        try {
            final Merchant merchant = (Merchant) getItem(position);
            if (merchant != null) {
                this.imageLoader.displayImage(ApiClient.getFileBaseUrl() + merchant.getPhone(), holder.avatar, this.displayOptions);
                holder.contactButton.setTag(merchant);
                holder.merchantName.setText(merchant.getName());
                holder.addressView.setText(merchant.getContactEmail());
                // The same rule as in the product row: a getSales() of 10 gives "译龄：" plus the
                // value plus "年", and any other value gives "成立时间：" plus the value.
                if (merchant.getSales() == 10) {
                    holder.translateDataView.setText("译龄：" + merchant.getWebsite() + "年");
                } else {
                    holder.translateDataView.setText("成立时间：" + merchant.getWebsite());
                }
                // getDistance() drives both the rating bar and the score text; 4.5, for example,
                // shows "4.5分".
                holder.ratingBar.setRating(merchant.getDistance());
                holder.ratingScore.setText(merchant.getDistance() + "分");
                holder.serviceLanguageView.setText(this.serviceLanguageLabel + merchant.getDescription());
                holder.beGoodAtView.setText(this.scopeLabel + merchant.getCoverImage());
                // Concatenating with "" turns the value into a String for setText.
                holder.merchantTypeView.setText("" + merchant.getRating());

                // A getSales() of 10 shows the translator certificates, whose identity, education
                // and aptitude views follow isOnline, isFavorite and isDelivery. Any other value
                // shows the company certificates, whose identity, tax and license views follow
                // isOnline, isReserved and isSelfPickup. Each view is set visible or gone
                // explicitly because rows are recycled.
                if (merchant.getSales() == 10) {
                    holder.translatorsCertLayout.setVisibility(View.VISIBLE);
                    holder.companyCertLayout.setVisibility(View.GONE);

                    if (merchant.isOnline()) {
                        holder.idCertView.setVisibility(View.VISIBLE);
                    } else {
                        holder.idCertView.setVisibility(View.GONE);
                    }
                    if (merchant.isFavorite()) {
                        holder.eduCertView.setVisibility(View.VISIBLE);
                    } else {
                        holder.eduCertView.setVisibility(View.GONE);
                    }
                    if (merchant.isDelivery()) {
                        holder.aptitudeCertView.setVisibility(View.VISIBLE);
                    } else {
                        holder.aptitudeCertView.setVisibility(View.GONE);
                    }
                } else {
                    holder.translatorsCertLayout.setVisibility(View.GONE);
                    holder.companyCertLayout.setVisibility(View.VISIBLE);

                    if (merchant.isOnline()) {
                        holder.companyIdCertView.setVisibility(View.VISIBLE);
                    } else {
                        holder.companyIdCertView.setVisibility(View.GONE);
                    }
                    if (merchant.isReserved()) {
                        holder.taxCertView.setVisibility(View.VISIBLE);
                    } else {
                        holder.taxCertView.setVisibility(View.GONE);
                    }
                    if (merchant.isSelfPickup()) {
                        holder.licenseCertView.setVisibility(View.VISIBLE);
                    } else {
                        holder.licenseCertView.setVisibility(View.GONE);
                    }
                }
                // The recommended badge shows only when getMemberLevel() is 1.
                if (merchant.getMemberLevel() == 1) {
                    holder.recommendedView.setVisibility(View.VISIBLE);
                } else {
                    holder.recommendedView.setVisibility(View.GONE);
                }
                fillTags(merchant.getImages(), holder.tagsLayout);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Changes which positions count as products; the change takes effect on the next redraw,
     * because this method does not notify.
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setItems(List items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for an empty list; past the end of a non-empty list, ArrayList throws.
        return (items != null && items.size() > 0) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Products come first in the list, merchants follow.
    @Override
    public int getItemViewType(int position) {
        // With productCount 2 and five items, positions 0 and 1 are type 0 and positions 2 to 4
        // are type 1.
        if (position < productCount) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Because getViewTypeCount returns 2, any recycled view passed in came from a row of the
        // same type, so the builder's cast of its tag to the matching holder holds.
        final int type = getItemViewType(position);
        if (type == 0) {
            view = buildProductView(view, position);
        } else if (type == 1) {
            view = buildMerchantView(view, position);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        // The two contact buttons are told apart by their id. Each button's tag was set to its
        // row's model during binding, and a null tag opens no dialog.
        switch (v.getId()) {
            case R.id.mTextViewContact: {
                Merchant merchant = (Merchant) v.getTag();
                if (merchant != null) {
                    ContactDialog contactDialog = new ContactDialog(context, R.style.SetTimeDialog);
                    contactDialog.setMerchant(merchant);
                    contactDialog.show();
                }
                break;
            }
            case R.id.mTextViewContactMerchant: {
                Product product = (Product) v.getTag();
                if (product != null) {
                    ContactDialog contactDialog = new ContactDialog(this.context, R.style.SetTimeDialog);
                    contactDialog.setProduct(product);
                    contactDialog.show();
                }
                break;
            }
        }
    }
}
