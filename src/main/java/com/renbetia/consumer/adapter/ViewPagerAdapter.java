/*
 * Pages through a caller-supplied list of prebuilt views, adding each one to the ViewPager when
 * asked and removing it by position. On the last page, the button with id iv_start_weibo gets a
 * ViewPagerClickListener bound to this adapter. The package-private helpers below either start
 * NBMainActivity and finish the current activity, or set the isFirstIn and isShowGuidePage flags
 * in the "first_pref" preferences to false.
 */
package com.renbetia.consumer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.renbetia.consumer.activity.NBMainActivity;
import com.renbetia.consumeriw.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private final List pages;
	final Activity activity;

	public ViewPagerAdapter(List pages, Activity activity) {
		this.pages = pages;
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public int getCount() {
		int i = 0;
		// A null page list yields zero pages.
		if (this.pages != null) {
			i = this.pages.size();
		}
		return i;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) this.pages.get(position), 0);
		// The button is looked up through the container after the last page has been added, so the
		// lookup finds it inside that page's layout.
		if (position == this.pages.size() - 1) {
			Button mBtnRegister = (Button) container.findViewById(R.id.iv_start_weibo);
			mBtnRegister.setOnClickListener(new ViewPagerClickListener(this));
		}
		return this.pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means no pager state is saved or restored.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}
	
	final void openMainActivity() {
		Intent mIntent = new Intent(this.activity, NBMainActivity.class);
		this.activity.startActivity(mIntent);
		// Finishing the activity means back navigation does not return to it.
		this.activity.finish();
	}
	
	final void markFirstInDone() {
		SharedPreferences mSp = this.activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor mEdt =  mSp.edit();
		mEdt.putBoolean("isFirstIn", false);
		// commit() writes the flag synchronously before returning.
		mEdt.commit();
	}
	
	final void markGuidePageShown() {
		SharedPreferences mSp = this.activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor mEdt =  mSp.edit();
		mEdt.putBoolean("isShowGuidePage", false);
		mEdt.commit();
	}
}
