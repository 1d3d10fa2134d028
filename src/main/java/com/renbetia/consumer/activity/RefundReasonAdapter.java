/*
 * Lists refund reasons as checkboxes. Each item is a HashMap holding its label under its own
 * position as a string key ("0", "1", ...) and a Boolean under isSelected. getView ties a row's
 * checkbox to its map through the checkbox tag, and onCheckedChanged writes the checked state back
 * into that map. getSelectedItems collects the labels of the selected maps.
 */
package com.renbetia.consumer.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class RefundReasonAdapter extends BaseAdapter
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public RefundReasonAdapter(OrderRefundActivity activity, Context context, List reasons)
    {
        super();
        this.activity = activity;
        // items is non-null after construction. The given list's elements are copied into a new
        // list, so later setItems calls leave the caller's list alone, but the maps themselves are
        // shared.
        items = new ArrayList();
        this.context = context;
        if(reasons != null)
        {
            items.clear();
            items.addAll(reasons);
        }
    }

    public List getSelectedItems()
    {
        if(items == null)
            return null;
        ArrayList selected = new ArrayList();
        int count = items.size();
        for(int j = 0; j < count; j++)
        {
            // The label key is the item's index; the third map is read under "2", so list order
            // must match the keys the maps were built with.
            HashMap item = (HashMap)items.get(j);
            // Each item must hold a Boolean under isSelected, or unboxing throws
            // NullPointerException; getView accepts a missing flag but this loop does not.
            if(((Boolean)item.get("isSelected")).booleanValue())
                selected.add((String)item.get((new StringBuilder()).append("").append(j).toString()));
        }

        return selected;
    }

    public void setItems(List reasons)
    {
        if(reasons != null)
        {
            items.clear();
            items.addAll(reasons);
            // A null list is ignored and the current rows stay; otherwise the rows are replaced
            // and redrawn.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        Object item = null;
        if(items != null)
            try
            {
                // An out-of-range position prints the trace and returns null instead of throwing.
                item = items.get(position);
            }
            catch(IndexOutOfBoundsException e)
            {
                e.printStackTrace();
            }
        return item;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Rows are inflated once and reused. The listener is set only at inflation because it
        // reads the item from the checkbox tag, not from a position.
        if(view == null)
        {
            view = View.inflate(context, R.layout.item_listview_order_refund, null);
            RefundReasonViewHolder newHolder = new RefundReasonViewHolder(this);
            newHolder.checkBox = (CheckBox)view.findViewById(R.id.mCheckBoxRefundReason);
            newHolder.checkBox.setOnCheckedChangeListener(this);
            view.setTag(newHolder);
        }
        RefundReasonViewHolder holder = (RefundReasonViewHolder)view.getTag();
        HashMap item = (HashMap)getItem(position);
        CheckBox checkBox = holder.checkBox;
        // The label is looked up under the row position as a string, for example "0" for the first
        // row.
        Object text = item.get((new StringBuilder()).append("").append(position).toString());
        checkBox.setText((String)text);
        // The tag must be set before setChecked. On a reused checkbox, setChecked can fire
        // onCheckedChanged, which writes into whatever map the tag holds, so this order keeps the
        // previous item's flag from being changed.
        checkBox.setTag(item);
        // Boolean.TRUE.equals treats a missing or non-Boolean flag as unchecked.
        checkBox.setChecked(Boolean.TRUE.equals(item.get("isSelected")));
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The map comes from the tag set in getView, and the flag stored here is what
        // getSelectedItems later reads.
        HashMap item = (HashMap)buttonView.getTag();
        if(isChecked)
            item.put("isSelected", Boolean.valueOf(true));
        else
            item.put("isSelected", Boolean.valueOf(false));
    }

    final OrderRefundActivity activity;
    private Context context;
    /**
     * Reason maps in display order, where each index is also that item's label key.
     */
    private List items;
}
