/*
 * Renders product rows in a list, each pairing a product with the translator or company that
 * offers it. The adapter keeps its own copy of Product entries and binds each to a recycled view
 * through a ProductViewHolder2 kept in the view's tag. It loads both avatars through the inherited
 * image loader. When a row's contact button is clicked, it opens a ContactDialog for that product.
 * Numeric product fields choose the price unit, the recommended mark and the experience text.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumer.widget.ContactDialog;
import com.renbetia.consumer.widget.RoundedImageView;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Product;

import velvalia.obfuscated.ApiClient;

public class ProductAdapter extends BaseImageAdapter implements View.OnClickListener {
    private Context context5;
    /**
     * Own copy of the rows; the caller's list is copied in, not kept.
     */
    private List<Product> products = new ArrayList<>();

    public ProductAdapter(Context context, List products){
        super(context, products);
        this.context5 = context;

        if(products != null){
            this.products.clear();
            this.products.addAll(products);
        }
    }

    /**
     * A null argument clears every row instead of appending nothing; otherwise the items go after
     * the current ones. Either way the list refreshes.
     */
    public void appendProducts(List products){
        if(products == null){
            this.products.clear();
            notifyDataSetChanged();
        }else {
            this.products.addAll(products);
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument empties the list, so both null and an empty list leave zero rows.
     */
    public void replaceProducts(List products){
        if(products == null){
            this.products.clear();
            notifyDataSetChanged();
        }else{
            this.products.clear();
            this.products.addAll(products);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder2 holder;
        if(convertView == null){
            convertView = View.inflate(context5, R.layout.nb_item_of_prod, null);
            holder = new ProductViewHolder2();
            //prod
            holder.avatar = (RoundedImageView)convertView.findViewById(R.id.mImgViewProdAvatar);
            holder.addressView = (TextView)convertView.findViewById(R.id.mTextViewAddr);
            holder.contactMerchantButton = (TextView)convertView.findViewById(R.id.mTextViewContactMerchant);
            // Attached once per inflated view; the Product it acts on is the tag rebound in
            // getView.
            holder.contactMerchantButton.setOnClickListener(this);
            holder.productNameView = (TextView)convertView.findViewById(R.id.mTextViewProdName);
            holder.translateTypeView = (TextView)convertView.findViewById(R.id.mTextViewTranslateType);
            holder.priceView = (TextView)convertView.findViewById(R.id.mTextViewProdPrice);
            holder.priceUnitView = (TextView)convertView.findViewById(R.id.mTextViewProdPriceUnit);
            holder.serviceNameView = (TextView)convertView.findViewById(R.id.mTextViewServiceName);
            holder.areaView = (TextView)convertView.findViewById(R.id.mTextViewProdArea);
            holder.docPurposeView = (TextView)convertView.findViewById(R.id.mTextViewDocPurpose);
            holder.tagsLayout = (LinearLayout)convertView.findViewById(R.id.mLLayoutProdTags);
            holder.recommendedImage = (ImageView)convertView.findViewById(R.id.mImgViewIsRecommended);

            //translator
            holder.translatorAvatar = (RoundedImageView)convertView.findViewById(R.id.mRoundedImgViewAvatar);
            holder.translatorNameView = (TextView)convertView.findViewById(R.id.mTextViewTranslatorName);
            holder.translateYearsView = (TextView)convertView.findViewById(R.id.mTextViewTranslateYears);

            convertView.setTag(holder);
        }else{
            holder = (ProductViewHolder2)convertView.getTag();
        }

        Product product = (Product)getItem(position);
        if(product != null){
            // Two separate images load here. The product avatar uses getBrand() and the translator
            // avatar uses getPackaging(), each appended to ApiClient.getFileBaseUrl().
            imageLoader.displayImage(ApiClient.getFileBaseUrl() + product.getBrand(),
                    holder.avatar,
                    displayOptions);

            imageLoader.displayImage(ApiClient.getFileBaseUrl() + product.getPackaging(),
                    holder.translatorAvatar,
                    displayOptions);

            holder.addressView.setText(product.getDescription());
            holder.contactMerchantButton.setTag(product);
            holder.productNameView.setText(product.getName());
            holder.translateTypeView.setText(product.getSpecification());
            holder.priceView.setText("¥" + product.getPrice());

            // The unit after the price is chosen in order: a getSales() of 1 means per thousand
            // characters, else a getStock() of 1 means per day, else per hour. For example, sales
            // 2 and stock 1 give 元/天.
            if(1 == product.getSales()){
                holder.priceUnitView.setText("元/千字");
            }else{
                if(1 == product.getStock()){
                    holder.priceUnitView.setText("元/天");
                }else{
                    holder.priceUnitView.setText("元/小时");
                }
            }

            // Set both ways because recycled rows keep the mark's old visibility.
            if(product.getProductType() == 1){ //1 -> recommended product
                holder.recommendedImage.setVisibility(View.VISIBLE);
            }else{
                holder.recommendedImage.setVisibility(View.GONE);
            }

            // Category and subtitle are joined with an arrow, e.g. "A" and "B" give "A->B".
            holder.serviceNameView.setText(product.getCategory()+"->"+product.getSubtitle());
            holder.areaView.setText(product.getOrigin());
            holder.docPurposeView.setText(product.getUnit());
            holder.addressView.setText(product.getDescription());

            //translator
            holder.translatorNameView.setText(product.getCoverImage());
            // A getCommentCount() of 10 selects the translator wording, showing getReturnPolicy()
            // as years with the 年 suffix. Any other value shows it as a founding time.
            if(product.getCommentCount() == 10){
                holder.translateYearsView.setText("译龄："+product.getReturnPolicy()+"年");
            }else{
                holder.translateYearsView.setText("成立时间："+product.getReturnPolicy());
            }

            // Rebuilds the tag strip for this product on every bind, replacing tags left from the
            // row's previous product.
            addTags(product.getImages(), holder.tagsLayout);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mTextViewContactMerchant :{
                Product product = (Product)v.getTag();
                if(product != null){
                    ContactDialog dialog = new ContactDialog(context5, R.style.SetTimeDialog);
                    dialog.setProduct(product);
                    dialog.show();
                }
            }break;
        }
    }

    /**
     * Shows at most three tags, e.g. four tags yield three views. Old tag views are removed first
     * because the row may be recycled from another product. Null or empty tags hide the strip, and
     * a null context or layout leaves it untouched.
     */
    private void addTags(ArrayList<String> tags, LinearLayout tagsLayout){
        if(context5 != null && tagsLayout != null){
            if(tags != null && !tags.isEmpty()){
                tagsLayout.setVisibility(View.VISIBLE);
                tagsLayout.removeAllViews();

                int tagsCount = tags.size();
                if(tagsCount > 3){
                    tagsCount = 3;
                }

                for(int i=0; i<tagsCount; i++){
                    String tag = tags.get(i);
                    TextView tagView = (TextView) View.inflate(context5, R.layout.nb_item_of_tag, null);
                    tagView.setText(tag);
                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int padding = context5.getResources().getDimensionPixelSize(R.dimen.min_padding);
                    // API 17 and later use an end margin that follows layout direction; older
                    // versions set a right margin instead.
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
