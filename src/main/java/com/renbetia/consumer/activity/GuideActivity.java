/*
 * Shows a three-page introduction in a ViewPager. When the next text is clicked, it records in the
 * private preferences file first_pref that the guide has been seen, then opens NBMainActivity. The
 * page views and this activity are handed to ViewPagerAdapter, and the page-change callbacks are
 * all empty.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.renbetia.consumer.adapter.ViewPagerAdapter;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import velvalia.obfuscated.DeviceInfo;

/**
 * 引导页面
 */
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
  private ViewPager viewPager;
  private ViewPagerAdapter pagerAdapter;
  /**
   * Raw List holding the inflated page views in display order; the what_new_four layout is its
   * third entry.
   */
  private List pageViews;

  private void initViews() {
    LayoutInflater inflater = LayoutInflater.from(this);
    pageViews = new ArrayList();
    pageViews.add(inflater.inflate(R.layout.what_new_one, null));
    pageViews.add(inflater.inflate(R.layout.what_new_two, null));
    pageViews.add(inflater.inflate(R.layout.what_new_four, null));

    pagerAdapter = new ViewPagerAdapter(pageViews, this);
    viewPager = (ViewPager) findViewById(R.id.mViewPager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(this);
  }

  private void markFirstInDone() {
    // commit writes synchronously, so the flag is stored before startMainActivity opens the next
    // screen.
    SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
    Editor editor = preferences.edit();
    editor.putBoolean("isFirstIn", false);
    editor.commit();
  }

  private void markGuideShown() {
    SharedPreferences preferences = getSharedPreferences("first_pref", Context.MODE_PRIVATE);
    Editor editor = preferences.edit();
    editor.putBoolean("isShowGuidePage", false);
    editor.commit();
  }

  private void startMainActivity() {
    Intent NBMainActivityIntent = new Intent(this, NBMainActivity.class);
    startActivity(NBMainActivityIntent);
    // finish removes the guide from the back stack, so Back on the main screen does not return
    // here.
    finish();
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.mTextViewNext:
        // The guide page flag is only cleared for version code 5.
        if(new DeviceInfo(this).getVersionCode() == 5){
          markGuideShown();
        }
        // isFirstIn is cleared on every click, whatever the version code.
        markFirstInDone();
        startMainActivity();

        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must come before setContentView, or Android throws an exception.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_guide);

    initViews();
  }
}
