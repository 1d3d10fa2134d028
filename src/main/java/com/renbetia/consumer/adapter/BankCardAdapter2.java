/*
 * Shows bank cards in an Android list, one row per card with its real name and card number. The
 * adapter keeps its own list of cards: the constructor fills it and setItems replaces it. getView
 * builds a row once and then reuses it through a BankCardViewHolder stored as the view's tag. Each
 * row's text color depends on whether its position equals selectedPosition.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetia.consumer.model.BankCard;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡列表
 */
public class BankCardAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * Filled with addAll, so the adapter holds its own list; later changes to the caller's list
     * are not seen until setItems is called.
     */
    private List items = new ArrayList();
    /**
     * -1 matches no position, since positions start at 0, so every row gets the normal color.
     */
    private int selectedPosition = -1;
    
    public BankCardAdapter2(Context context, List items){
        this.context = context;
        if (items != null){
            this.items.clear();
            this.items.addAll(items);
        }
    }
    
    /**
     * A null list empties the adapter instead of throwing. Both branches call notifyDataSetChanged
     * so the list view redraws with the new count.
     */
    public void setItems(List items){
        if (items == null) {
            this.items.clear();
            this.notifyDataSetChanged();
        }else{
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // An empty list gives null instead of an exception. A position past the end of a non-empty
        // list still throws from List.get.
        if (items != null && items.size() > 0){
            return items.get(arg0);
        }
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the row id, so ids follow the order of the list, not the cards.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder holder = null;
        
        // A fresh row is inflated and its two text views are looked up once; a recycled row gets
        // them back from its tag without calling findViewById again.
        if( null == convertView ){
            convertView = View.inflate(context, R.layout.item_listview_bank_card, null);
            holder = new BankCardViewHolder(this);
            holder.accountHolderView = (TextView)convertView.findViewById(R.id.mTextViewBankCardAccountHolder);
            holder.cardNoView = (TextView)convertView.findViewById(R.id.mTextViewBankCardNo);
            convertView.setTag(holder);
        }else{
            holder = (BankCardViewHolder)convertView.getTag();
        }
        
        BankCard item = (BankCard)getItem(position);
        // Text is set only for a non-null item. The color below is set in both cases.
        if (item != null){
            holder.accountHolderView.setText(item.getRealName());
            holder.cardNoView.setText(item.getCardNum());
        }
        
        // Both branches set the color, because a recycled view may still carry the color from the
        // position it showed before.
        if (selectedPosition == position) {
            holder.accountHolderView.setTextColor(context.getResources().getColor(R.color.nb_base_color));
            holder.cardNoView.setTextColor(context.getResources().getColor(R.color.nb_base_color));
        }
        else {
            holder.accountHolderView.setTextColor(context.getResources().getColor(R.color.personal_info_item_color));
            holder.cardNoView.setTextColor(context.getResources().getColor(R.color.personal_info_item_color));
        }
        
        return convertView;
    }

}
