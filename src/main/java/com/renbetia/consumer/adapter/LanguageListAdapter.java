/*
 * Lists languages as Language items, showing each name and a check mark on the selected row.
 * setSelectedPosition stores the index and refreshes the list. getView reuses rows through a
 * LanguageListViewHolder kept in the view tag.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumer.model.Language;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageListAdapter extends BaseAdapter {
    private Context context;
    private List items = new ArrayList();
    /**
     * -1 matches no position, so no row is checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    
    /**
     * The caller's items are copied into the adapter's own list; a null list leaves it empty.
     */
    public LanguageListAdapter(Context context, List items){
        this.context = context;
        if (items != null){
            this.items.clear();
            this.items.addAll(items);
        }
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
        // A position out of range throws from List.get.
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageListViewHolder holder = null;
        
        if( null == convertView ){
            holder = new LanguageListViewHolder(this);
            convertView = View.inflate(context, R.layout.item_listview_language, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.mTextViewLanguageName);
            holder.checkView = (ImageView) convertView.findViewById(R.id.mImgViewSelected);
            convertView.setTag(holder);
        }else{
            holder = (LanguageListViewHolder)convertView.getTag();
        }
        
        Language language = (Language)getItem(position);
        if (language != null) holder.nameView.setText(language.getName());
        
        // INVISIBLE keeps the check mark's space, so the names stay lined up whichever row is
        // checked.
        if (selectedPosition == position) holder.checkView.setVisibility(View.VISIBLE);
        else holder.checkView.setVisibility(View.INVISIBLE);
        
        return convertView;
    }

}
