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

/**
 * Lists refund reasons as check boxes. Each item is a HashMap whose text is stored under its own
 * position as a string key ("0", "1", ...) and whose state is under "isSelected".
 */
class RefundReasonAdapter extends BaseAdapter
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public RefundReasonAdapter(OrderRefundActivity orderrefundactivity, Context context1, List list)
    {
        super();
        activity = orderrefundactivity;
        items = new ArrayList();
        context = context1;
        if(list != null)
        {
            items.clear();
            items.addAll(list);
        }
    }

    /**
     * Returns the texts of the selected reasons in list order. Every item must already hold a
     * Boolean "isSelected" entry.
     */
    public List getSelectedItems()
    {
        if(items == null)
            return null;
        ArrayList arraylist = new ArrayList();
        int i = items.size();
        for(int j = 0; j < i; j++)
        {
            HashMap hashmap = (HashMap)items.get(j);
            if(((Boolean)hashmap.get("isSelected")).booleanValue())
                arraylist.add((String)hashmap.get((new StringBuilder()).append("").append(j).toString()));
        }

        return arraylist;
    }

    /**
     * A null list leaves the current items and view unchanged.
     */
    public void setItems(List list)
    {
        if(list != null)
        {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Out-of-range positions return null instead of throwing.
        Object obj = null;
        if(items != null)
            try
            {
                obj = items.get(i);
            }
            catch(IndexOutOfBoundsException indexoutofboundsexception)
            {
                indexoutofboundsexception.printStackTrace();
            }
        return obj;
    }

    @Override
    public long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // The holder and listener are set only when a row is inflated. Every bind re-tags the
        // check box with its current item, so onCheckedChanged updates the map for the row now
        // shown.
        if(view == null)
        {
            view = View.inflate(context, R.layout.item_listview_order_refund, null);
            RefundReasonViewHolder refundreasonviewholder = new RefundReasonViewHolder(this);
            refundreasonviewholder.checkBox = (CheckBox)view.findViewById(R.id.mCheckBoxRefundReason);
            refundreasonviewholder.checkBox.setOnCheckedChangeListener(this);
            view.setTag(refundreasonviewholder);
        }
        RefundReasonViewHolder refundreasonviewholder1 = (RefundReasonViewHolder)view.getTag();
        HashMap hashmap = (HashMap)getItem(i);
        CheckBox checkbox = refundreasonviewholder1.checkBox;
        // The text key is the position as a string, e.g. row 2 reads key "2".
        Object obj = hashmap.get((new StringBuilder()).append("").append(i).toString());
        checkbox.setText((String)obj);
        CheckBox checkbox1 = refundreasonviewholder1.checkBox;
        Object obj1 = hashmap;
        checkbox1.setTag(obj1);
        checkbox1.setChecked(Boolean.TRUE.equals(hashmap.get("isSelected")));
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // The new checked state is written into the map that the check box is tagged with.
        HashMap hashmap = (HashMap)compoundbutton.getTag();
        if(flag)
            hashmap.put("isSelected", Boolean.valueOf(true));
        else
            hashmap.put("isSelected", Boolean.valueOf(false));
    }

    final OrderRefundActivity activity;
    private Context context;
    private List items;
}
