/*
 * Shows sort options as SimpleCategoryModel names. The selected row has orange text and a visible
 * arrow; every other row has black text and no arrow. setSelectedPosition changes the selection
 * and refreshes, and rows are reused through a SortViewHolder.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumer.model.SimpleCategoryModel;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context context;
    /**
     * Not initialised, so it starts at 0 and the first option is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    
    private List items = new ArrayList();
    
    public SortAdapter(Context context, List items) {
        this.context = context;
        
        // A null or empty list leaves the adapter's own list empty.
        if (items != null && !items.isEmpty()){
            this.items.clear();
            this.items.addAll(items);
        }
    }
    
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null when the list is empty; a position out of range in a non-empty list still
        // throws.
        if (items != null && !items.isEmpty()){
            return items.get(arg0);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder holder = null;
        
        if (convertView == null){
            holder = new SortViewHolder(this);
            convertView = View.inflate(context, R.layout.item_spinner_category_sort, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.paixu_tv);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.paixu_img);
            convertView.setTag(holder);
        }else{
            holder = (SortViewHolder) convertView.getTag();
        }
        
        // Reads the list directly, so every item must be a SimpleCategoryModel.
        holder.titleView.setText(((SimpleCategoryModel)items.get(position)).getName());
        if (selectedPosition == position){
            // RGB 255, 115, 2 is an orange.
            holder.titleView.setTextColor(Color.rgb(255, 115, 2));
            holder.arrowView.setVisibility(View.VISIBLE);
        }else{
            holder.titleView.setTextColor(Color.BLACK);
            holder.arrowView.setVisibility(View.GONE);
        }
        
        
        return convertView;
    }

}
