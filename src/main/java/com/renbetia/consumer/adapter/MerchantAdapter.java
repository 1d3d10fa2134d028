/*
 * Renders merchant rows in a list. The adapter keeps its own copy of Merchant entries and binds
 * each to a recycled row view through a MerchantViewHolder2 kept in the view's tag. It loads the
 * avatar through the image loader and display options it inherits. Each row's contact button
 * carries its Merchant as a tag and sends clicks to this adapter, which opens a ContactDialog for
 * that merchant. Rows take one of two styles, chosen by getSales(), which set the experience text
 * and which group of three certificate badges is visible.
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

import velvalia.obfuscated.ApiClient;

public class MerchantAdapter  extends BaseImageAdapter implements View.OnClickListener {
    /**
     * Own copy of the rows; the constructor and the replace and append methods copy references in
     * rather than keeping the caller's list.
     */
    private List<Merchant> merchants = new ArrayList<>();
    private Context context4;
    /**
     * Label prefixes read from resources in the constructor; with a null context they stay empty
     * and rows show the bare values.
     */
    private String serviceLanguageLabel = "";
    private String scopeLabel = "";
    private int largePadding;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mTextViewContact:{
                Merchant merchant = (Merchant)v.getTag();
                if(merchant != null){
                    ContactDialog dialog = new ContactDialog(context4, R.style.SetTimeDialog);
                    dialog.setMerchant(merchant);
                    dialog.show();
                }
            }break;
        }
    }

    public MerchantAdapter(Context context, List merchants) {
        super(context, merchants);
        this.context4 = context;

        if(this.context4 != null){
            serviceLanguageLabel = context4.getResources().getString(R.string.purchase_language_of_service);
            scopeLabel = context4.getResources().getString(R.string.purchase_scope_of_application);
            largePadding = context4.getResources().getDimensionPixelSize(R.dimen.large_padding);
        }

        if(merchants != null){
            this.merchants.clear();
            this.merchants.addAll(merchants);
        }
    }

    /**
     * Adds to the end and refreshes; a null list is ignored and no refresh happens.
     */
    public void appendMerchants(List merchants){
        if(merchants != null){
            this.merchants.addAll(merchants);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the whole list; unlike ProductAdapter.replaceProducts, a null list leaves the
     * current rows in place.
     */
    public void replaceMerchants(List merchants){
        if(merchants != null){
            this.merchants.clear();
            this.merchants.addAll(merchants);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return merchants.size();
    }

    @Override
    public Object getItem(int position) {
        return merchants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MerchantViewHolder2 holder;
        if(convertView == null){
            convertView = View.inflate(context4, R.layout.nb_item_of_merchant, null);
            holder = new MerchantViewHolder2();
            holder.avatar = (RoundedImageView)convertView.findViewById(R.id.mMerchantAvatar);
            holder.contactButton = (TextView)convertView.findViewById(R.id.mTextViewContact);
            // The listener is attached once per inflated view. Later binds only change the tag, so
            // one listener serves every merchant the row shows.
            holder.contactButton.setOnClickListener(this);
            holder.nameView = (TextView)convertView.findViewById(R.id.mTextViewMerchantName);
            holder.addressView = (TextView)convertView.findViewById(R.id.mTextViewAddr);
            holder.translateDataView = (TextView)convertView.findViewById(R.id.mTextViewTranslateData);
            holder.ratingBar = (RatingBar)convertView.findViewById(R.id.mRatingBar);
            holder.ratingScoreView = (TextView)convertView.findViewById(R.id.mRatingScore);
            holder.serviceLanguageView = (TextView)convertView.findViewById(R.id.mTextViewServierLanguage);
            holder.beGoodAtView = (TextView)convertView.findViewById(R.id.mTextViewBeGoodAt);
            holder.tagsLayout = (LinearLayout)convertView.findViewById(R.id.mLLayoutTags);
            holder.merchantTypeView = (TextView)convertView.findViewById(R.id.mTextViewMerchantType);
            //translators cert
            holder.translatorsCertLayout = (LinearLayout)convertView.findViewById(R.id.mLLayoutTranslatorsCert);
            holder.idCertView = (TextView)convertView.findViewById(R.id.mTextViewIdCert);
            holder.eduCertView = (TextView)convertView.findViewById(R.id.mTextViewEduCert);
            holder.aptitudeCertView = (TextView)convertView.findViewById(R.id.mTextViewAptitudeCert);
            //company cert
            holder.companyCertLayout = (LinearLayout)convertView.findViewById(R.id.mLLayoutCompanyCert);
            holder.companyIdCertView = (TextView)convertView.findViewById(R.id.mTextViewCompanyIdCert);
            holder.taxCertView = (TextView)convertView.findViewById(R.id.mTextViewTaxCert);
            holder.licenseCertView = (TextView)convertView.findViewById(R.id.mTextViewLicenseCert);
            holder.recommendedImage = (ImageView)convertView.findViewById(R.id.mImgViewIsRecommended);
            convertView.setTag(holder);
        }else{
            holder = (MerchantViewHolder2)convertView.getTag();
        }

        Merchant merchant = (Merchant)merchants.get(position);
        if(merchant != null){
            // The avatar address is ApiClient.getFileBaseUrl() with getPhone() appended.
            imageLoader.displayImage(ApiClient.getFileBaseUrl() + merchant.getPhone(),
                    holder.avatar,
                    displayOptions);

            holder.contactButton.setTag(merchant);
            holder.nameView.setText(merchant.getName());
            holder.addressView.setText(merchant.getContactEmail());
            // A getSales() of 10 selects the translator wording, e.g. a getWebsite() of 5 shows
            // 译龄：5年. Any other value shows getWebsite() as a founding time.
            if(merchant.getSales() == 10){
                holder.translateDataView.setText("译龄："+merchant.getWebsite()+"年");
            }else{
                holder.translateDataView.setText("成立时间："+merchant.getWebsite());
            }
            // The same getDistance() value drives the rating bar and the score text, e.g. 4 gives
            // a rating of 4 and the text 4分.
            holder.ratingBar.setRating(merchant.getDistance());
            holder.ratingScoreView.setText(merchant.getDistance()+"分");

            holder.serviceLanguageView.setText(serviceLanguageLabel+merchant.getDescription());

            holder.beGoodAtView.setText(scopeLabel+merchant.getCoverImage());
            // Concatenating with "" turns getRating() into a string, so the int overload of
            // setText, which takes a resource id, is never reached.
            holder.merchantTypeView.setText(""+merchant.getRating());

            addTags(merchant.getImages(), holder.tagsLayout);

            // Same getSales() test as above: a value of 10 shows the translator badges and hides
            // the company ones, and any other value does the reverse. In both groups isOnline,
            // isFavorite and isDelivery toggle the first, second and third badge. Every badge is
            // set explicitly because a recycled row keeps the visibility left by its previous
            // merchant.
            if(merchant.getSales() == 10){
                holder.translatorsCertLayout.setVisibility(View.VISIBLE);
                holder.companyCertLayout.setVisibility(View.GONE);

                if(merchant.isOnline()){
                    holder.idCertView.setVisibility(View.VISIBLE);
                }else{
                    holder.idCertView.setVisibility(View.GONE);
                }

                if(merchant.isFavorite()){
                    holder.eduCertView.setVisibility(View.VISIBLE);
                }else{
                    holder.eduCertView.setVisibility(View.GONE);
                }

                if(merchant.isDelivery()){
                    holder.aptitudeCertView.setVisibility(View.VISIBLE);
                }else{
                    holder.aptitudeCertView.setVisibility(View.GONE);
                }
            }else{
                holder.translatorsCertLayout.setVisibility(View.GONE);
                holder.companyCertLayout.setVisibility(View.VISIBLE);

                if(merchant.isOnline()){
                    holder.companyIdCertView.setVisibility(View.VISIBLE);
                }else{
                    holder.companyIdCertView.setVisibility(View.GONE);
                }

                if(merchant.isFavorite()){
                    holder.taxCertView.setVisibility(View.VISIBLE);
                }else{
                    holder.taxCertView.setVisibility(View.GONE);
                }

                if(merchant.isDelivery()){
                    holder.licenseCertView.setVisibility(View.VISIBLE);
                }else{
                    holder.licenseCertView.setVisibility(View.GONE);
                }
            }

            // Only a member level of exactly 1 shows the recommended mark.
            if(merchant.getMemberLevel() == 1){
                holder.recommendedImage.setVisibility(View.VISIBLE);
            }else{
                holder.recommendedImage.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Fills a row's tag strip with at most the first three tags, e.g. five tags yield three tag
     * views. Old children are removed first because a recycled row still holds the previous
     * merchant's tags. A null or empty list hides the strip, and a null context or layout changes
     * nothing.
     */
    private void addTags(ArrayList<String> tags, LinearLayout tagsLayout){
        if(context4 != null && tagsLayout != null){
            if(tags != null && !tags.isEmpty()){
                tagsLayout.setVisibility(View.VISIBLE);
                tagsLayout.removeAllViews();

                int tagsCount = tags.size();
                if(tagsCount > 3){
                    tagsCount = 3;
                }

                for(int i=0; i<tagsCount; i++){
                    String tag = tags.get(i);
                    TextView tagView = (TextView) View.inflate(context4, R.layout.nb_item_of_tag, null);
                    tagView.setText(tag);
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int padding = context4.getResources().getDimensionPixelSize(R.dimen.min_padding);
                    // API 17 and later use an end margin, which switches side in right-to-left
                    // layouts; older versions fall back to a right margin.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ll.setMarginEnd(padding);
                    }else{
                        ll.setMargins(0, 0, padding, 0);
                    }
                    tagView.setLayoutParams(ll);

                    tagsLayout.addView(tagView);
                }
            }else{
                tagsLayout.setVisibility(View.GONE);
            }
        }
    }
}
