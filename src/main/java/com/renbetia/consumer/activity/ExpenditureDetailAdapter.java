/*
 * Backs the cash-detail list with expenditure records, copying the elements of each list it is
 * given into its own list. Each row shows creation time, price, trade type and trade status, each
 * after a label read once from resources in the constructor. setItems replaces the contents and
 * appendItems extends them, and both notify the list view. A null argument leaves the contents as
 * they were. Rows reuse inflated views through an ExpenditureViewHolder kept in each view's tag.
 */
package com.renbetia.consumer.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbetia.consumer.model.ExpenditureDetail;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

class ExpenditureDetailAdapter extends BaseAdapter {

    /**
     * Starts empty and is only cleared or added to, so getCount works before any data arrives.
     */
    private List items = new ArrayList<>();
    private Context context;
    private String createTimeLabel = "";
    private String priceLabel = "";
    private String tradeTypeLabel = "";
    private String tradeStatusLabel = "";

    final CashManageStateCashDetailActivity activity;

    public ExpenditureDetailAdapter(CashManageStateCashDetailActivity activity, Context context, List items) {

        this.activity = activity;

        this.context = context;
        createTimeLabel = context.getResources().getString(R.string.cash_manage_expenditure_details_create_time);
        priceLabel = context.getResources().getString(R.string.cash_manage_expenditure_details_price);
        tradeTypeLabel = context.getResources().getString(R.string.cash_manage_expenditure_details_trade_type);
        tradeStatusLabel = context.getResources().getString(R.string.cash_manage_expenditure_details_trade_statu);

        // A null initial list leaves the adapter empty.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void setItems(List newItems) {
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setItems, this keeps the rows already present; it is used for pages after the first.
     */
    public void appendItems(List newItems) {
        if (newItems != null) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {

        return items.size();
    }

    /**
     * A position outside the list prints the stack trace and returns null instead of throwing, so
     * callers get null for a bad position.
     */
    @Override
    public Object getItem(int position) {
        Object item = null;
        if (items != null) {
            try {
                item = items.get(position);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id changes meaning when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ExpenditureViewHolder holder = null;

        // Views are inflated only when no recycled view is supplied. A recycled view carries the
        // holder set here in its tag, so the four lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_listview_expenditure_details, null);
            holder = new ExpenditureViewHolder(this);
            holder.createTimeView = (TextView) convertView.findViewById(R.id.mTextViewCreatTime);
            holder.priceView = (TextView) convertView.findViewById(R.id.mTextViewPrice);
            holder.tradeTypeView = (TextView) convertView.findViewById(R.id.mTextViewTradeType);
            holder.tradeStatusView = (TextView) convertView.findViewById(R.id.mTextViewTradeStatus);

            convertView.setTag(holder);
        } else {
            holder = (ExpenditureViewHolder) convertView.getTag();
        }

        ExpenditureDetail expenditureDetail = (ExpenditureDetail) getItem(position);

        // A null item leaves a recycled view showing the text it had before.
        if (expenditureDetail != null) {

            holder.createTimeView.setText(createTimeLabel + expenditureDetail.getCreateTime());
            // Price is the label, then the value, then 元; a price of 12.5 shows as the label
            // followed by 12.5元.
            holder.priceView.setText(priceLabel + expenditureDetail.getPrice() + "元");
            holder.tradeTypeView.setText(tradeTypeLabel + expenditureDetail.getTradeType());
            holder.tradeStatusView.setText(tradeStatusLabel + expenditureDetail.getTradeStatus());
        }

        return convertView;
    }

}
