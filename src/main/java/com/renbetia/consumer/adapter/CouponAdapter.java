/*
 * Lists coupons as rows whose background is picked from a numeric field of each coupon and whose
 * text shows the amount, times, a serial field and a note. The adapter keeps its own copy of the
 * list, replaced wholesale by setCoupons; BaseImageAdapter is the parent, though no image is
 * loaded here. Rows are recycled through CouponViewHolder.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.CouponInfo;

public class CouponAdapter extends BaseImageAdapter {
	
	private Context context8;
	
	/**
	 * Private copy, so edits to the caller's list appear only after setCoupons.
	 */
	private List coupons = new ArrayList<>();
	
	public CouponAdapter(Context context, List coupons) {
		super(context, coupons);
		context8 = context;
		
		if (coupons != null) {
			
			this.coupons.clear();
			this.coupons.addAll(coupons);
		}
	}
	
	 /**
	  * Null empties the rows instead of being ignored; both paths redraw.
	  */
	 public void setCoupons(List coupons) {
		 
		 if (coupons == null) {
			 
			 this.coupons.clear();
			 this.notifyDataSetChanged();
		 } else {
			 
			 this.coupons.clear();
			 this.coupons.addAll(coupons);
			 this.notifyDataSetChanged();
		 }
	 }

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CouponViewHolder holder = null;
		
		if (convertView == null) {
			convertView = View.inflate(context8, R.layout.nb_item_of_listview_coupon, null);
			
			holder = new CouponViewHolder(this);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.mLLayoutCoupon);
			holder.value = (TextView) convertView.findViewById(R.id.mTextViewCounponValue);
			holder.createTime = (TextView) convertView.findViewById(R.id.mTextViewConponCreateTime);
			holder.serialNumber = (TextView) convertView.findViewById(R.id.mTextViewCouponSerialNumber);
			holder.validateDate = (TextView) convertView.findViewById(R.id.mTextViewValidateDate);
			holder.note = (TextView) convertView.findViewById(R.id.mTextViewCouponNote);
			
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		
		CouponInfo info = (CouponInfo) getItem(position);
		if (info != null) {
			
			// Only 20 and 30 select the second background; 10 and every other value, including 0,
			// get the first.
			int state = info.getMaxUses();
			if (10 == state) {
				
				holder.layout.setBackgroundResource(R.drawable.ic_coupon_unusable);
			} else if (20 == state) {
				
				holder.layout.setBackgroundResource(R.drawable.ic_coupon_invalidate);
			} else if (30 == state) {
				
				holder.layout.setBackgroundResource(R.drawable.ic_coupon_invalidate);
			} else {
				
				holder.layout.setBackgroundResource(R.drawable.ic_coupon_unusable);
			}
			// The amount gets a currency sign before and a unit after, so an amount whose string
			// form is 50 shows as "¥50元".
			holder.value.setText("¥" +  String.valueOf(info.getAmount()) + "元");
			holder.createTime.setText(info.getStartTime());
			holder.serialNumber.setText(info.getThumbnail());
			// Two values are joined by a fixed separator into one line.
			holder.validateDate.setText(info.getEndTime() + " 至 " + info.getUsageRule());
			holder.note.setText(info.getTermsUrl()); 
		}
		
		return convertView;
	}

}
