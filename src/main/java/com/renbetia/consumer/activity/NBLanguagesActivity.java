/*
 * Language picker: it sorts the languages passed in the languages extra with SortComparator and
 * shows them in a list with a letter side bar. The back button, list and side bar each get a
 * listener class that receives this activity. setCallback stores the listener and the
 * source-or-target flag in static fields shared by every instance of this page, so it has to run
 * before the page is launched.
 */
package com.renbetia.consumer.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.LanguageAdapter;
import com.renbetia.consumer.widget.SideBar;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.Collections;

import velvalia.obfuscated.SortComparator;
import velvalia.obfuscated.LanguageListener;

/**
 * Languages page
 */
public class NBLanguagesActivity extends BaseActivity {
	private ImageButton backButton;
	
	private TextView allLanguageView;
	ListView languageListView;
	LanguageAdapter languageAdapter;
	
	private TextView indicatorView;
	private SideBar sideBar;

	/**
	 * Static, so the last registered listener is kept after this page closes until it is replaced;
	 * NBFilterActivity registers itself here.
	 */
	static LanguageListener languageListener;
	static boolean isFromSource = false;
	
	private SortComparator languageComparator;
	
	/**
	 * Set the listener told about the chosen language, and whether it is the source language.
	 */
	public static void setCallback(boolean isSource, LanguageListener listener){
		isFromSource = isSource;
		languageListener = listener;
	}
	
	private void initData() {
		languageComparator = new SortComparator();
		// A missing extra gives null, which skips sorting and gives the adapter a null list.
		ArrayList languages =  getIntent().getParcelableArrayListExtra("languages");
		if(languages != null){
			// Sorts in place, so the adapter sees the sorted order.
			Collections.sort(languages,languageComparator);
		}
		this.languageAdapter = new LanguageAdapter(this, languages);
	}
	
	/**
	 * Initialize the views.
	 */
	private void initViews() {
		this.backButton = (ImageButton) this.findViewById(R.id.mImgBtnBack);
		this.backButton.setOnClickListener(new LanguagesBackClickListener(this));
		
		this.allLanguageView = (TextView) this.findViewById(R.id.mAllLanguage);
		
		// Initialize the list
		this.languageListView = (ListView) this.findViewById(R.id.mLanguageListView);
		this.languageListView.setAdapter(this.languageAdapter);
		this.languageListView.setOnItemClickListener(new LanguagesItemClickListener(this));
		
		this.indicatorView = (TextView) this.findViewById(R.id.mCharIndicatorDialog);
		
		this.sideBar = (SideBar) this.findViewById(R.id.mSideBarIndicator);
		this.sideBar.setOnTouchingLetterChangedListener(new LanguagesSideBarListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nb_activity_language);
		this.initData();
		this.initViews();
	}
}
