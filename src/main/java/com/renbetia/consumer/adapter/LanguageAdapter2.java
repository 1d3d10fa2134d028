/*
 * Lists languages as NameValueInfo items, showing each item's value and a check mark on the
 * selected row. setSelectedPosition stores the index and refreshes, and getView then moves the
 * check mark. Rows are reused through a LanguageViewHolder2 kept in the view tag.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumer.model.NameValueInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言列表Adapter
 */
public class LanguageAdapter2 extends BaseAdapter {
    private Context context;
    private List items = new ArrayList();
    /**
     * -1 matches no position, so no row is checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    
    /**
     * The caller's items are copied into the adapter's own list; a null list leaves it empty.
     */
    public LanguageAdapter2(Context context, List items){
        this.context = context;
        if (items != null){
            this.items.clear();
            this.items.addAll(items);
        }
    }
    
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Calls notifyDataSetChanged right away so the check mark moves to the new row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Has no empty-list guard, so a position out of range throws from List.get.
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder2 holder = null;
        
        if( null == convertView ){
            holder = new LanguageViewHolder2(this);
            convertView = View.inflate(context, R.layout.item_listview_language, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.mTextViewLanguageName);
            holder.checkView = (ImageView) convertView.findViewById(R.id.mImgViewSelected);
            convertView.setTag(holder);
        }else{
            holder = (LanguageViewHolder2)convertView.getTag();
        }
        
        NameValueInfo language = (NameValueInfo)getItem(position);
        // Shows the item's value, not its name.
        if (language != null) holder.nameView.setText(language.getValue());
        
        // INVISIBLE keeps the check mark's space, so the text does not shift when the selection
        // changes.
        if (selectedPosition == position) holder.checkView.setVisibility(View.VISIBLE);
        else holder.checkView.setVisibility(View.INVISIBLE);
        return convertView;
    }

}
