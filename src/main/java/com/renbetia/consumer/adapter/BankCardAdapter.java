/*
 * Backs a list view of bank cards from the adapter's own copy of the card list. getView inflates a
 * row once, caches its four text views in an ItemViewHolder kept as the row's tag, and fills them
 * from the BankCard at that position: holder name, bank name, card number and bank address.
 * Recycled rows skip the lookups and reuse the tagged holder. setItems swaps in a new list and
 * makes the list view redraw.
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

public class BankCardAdapter extends BaseAdapter{

	/**
	 * Holds the adapter's own copy of the elements, so later changes to the caller's list show
	 * only after setItems.
	 */
	private List items = new ArrayList();
	private Context context;
	
	public BankCardAdapter(Context context, List elements){
		
		this.context = context;
		if(elements != null){
			items.clear();
			items.addAll(elements);
		}
	}
	
	/**
	 * A null argument empties the adapter. Either way, notifyDataSetChanged makes the list view
	 * query getCount and getView again.
	 */
	public void setItems(List items){

		if(items == null){
			this.items.clear();
			notifyDataSetChanged();
		}else{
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
		// Returns null on an empty list instead of throwing, and getView then leaves the row
		// unfilled. A position past the end of a non-empty list still throws
		// IndexOutOfBoundsException.
		return items != null && items.size() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ItemViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.item_listview_cash, null);
			holder = new ItemViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.mTextViewAccountHolder);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.mTextViewBranchName);
			holder.valueView = (TextView) convertView.findViewById(R.id.mTextViewCardNo);
			holder.detailView = (TextView) convertView.findViewById(R.id.mTextViewAccountOpeningBranch);
			convertView.setTag(holder);
		}else{
			holder = (ItemViewHolder) convertView.getTag();
		}
		BankCard bankCard = (BankCard) getItem(position);
		if(bankCard != null){
			
			holder.titleView.setText(bankCard.getRealName());
			holder.subtitleView.setText(bankCard.getBankName());
			holder.valueView.setText(bankCard.getCardNum());
			holder.detailView.setText(bankCard.getBankAddress());
		}
		return convertView;
	}

}
