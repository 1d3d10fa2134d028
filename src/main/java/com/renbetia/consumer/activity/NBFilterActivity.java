/*
 * Filter sheet that lets the user pick a translation type, a source and target language, a field
 * and a merchant type, and hands the choice back to the caller as an activity result. initLoaders
 * prepares two requests and creates empty adapters. initViews then binds each grid to its adapter
 * and click listener and shows the stored selections. Selections live in static fields, so they
 * carry over between openings of the page. Languages are picked in NBLanguagesActivity, which
 * reports back through onLanguageChanged. Ensure packs the chosen items into an intent with
 * RESULT_OK, and Reset clears everything with result code 1000.
 */
package com.renbetia.consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetia.consumer.adapter.CategoryAdapter;
import com.renbetia.consumer.adapter.CategoryGridAdapter;
import com.renbetia.consumer.widget.NBGridView;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.NBLanguage;

import velvalia.obfuscated.LanguageListRequest;
import velvalia.obfuscated.SearchParamRequest;
import velvalia.obfuscated.LanguageListener;

/**
 * Filter page
 */
public class NBFilterActivity extends Activity implements View.OnClickListener, LanguageListener {

	// selected values
	private static Category selectedCategory;
	/**
	 * These selections are static, so they outlive this instance and refreshLabels shows them
	 * again the next time the page opens; resetFilters sets each to null.
	 */
	private static NBLanguage sourceLanguage;
	private static NBLanguage targetLanguage;
	private static Category selectedField;
	private static Category selectedMerchantType;
	
	/**
	 * Positions last taken from the adapters by applyFilters; -1 means nothing is chosen, and
	 * resetFilters restores -1.
	 */
	static int translateTypeIndex = -1;
	static int sourceLanguageIndex = -1;
	static int targetLanguageIndex = -1;
	static int fieldIndex = -1;
	static int merchantTypeIndex = -1;
	private int selectMode = 2;
	
	private LinearLayout rootLayout;
	private TextView titleView;
	
	//翻译类型
	TextView translateTypeView;
	private NBGridView translateTypeGrid;
	CategoryGridAdapter translateTypeAdapter;
	
	//原语言
	TextView sourceLanguageView;
	private NBGridView sourceLanguageGrid;
	CategoryAdapter sourceLanguageAdapter;
	
	//目标语言
	TextView targetLanguageView;
	private NBGridView targetLanguageGrid;
	CategoryAdapter targetLanguageAdapter;
	
	// 专业领域
	TextView fieldView;
	private NBGridView fieldGrid;
	CategoryGridAdapter fieldAdapter;
	
	//服务类型
	TextView merchantTypeView;
	private NBGridView merchantTypeGrid;
	CategoryGridAdapter merchantTypeAdapter;
	
	//重置和确定按钮
	private Button resetButton, ensureButton;
	
	/**
	 * languages is sent to NBLanguagesActivity and searched by indexOfLanguage, while applyFilters
	 * reads both chosen languages by position from sourceLanguages.
	 */
	ArrayList sourceLanguages = new ArrayList();
	ArrayList languages = new ArrayList();
	List translateTypes = new ArrayList();
	List fields = new ArrayList();
	List merchantTypes = new ArrayList();
	
	private LanguageListRequest typeLoader;
	private SearchParamRequest languageLoader;

	/**
	 * Start the requests and create the adapters.
	 */
	private void initLoaders() {
		
		// Each request gets its own callback holding this activity; the SearchParamRequest is
		// given type 1 before prepareParams.
		this.typeLoader = new LanguageListRequest(new FilterLanguagesCallback(this));
		this.typeLoader.prepareParams();
		
		this.languageLoader = new SearchParamRequest(new FilterMerchantCallback(this));
		this.languageLoader.setType(1);
		this.languageLoader.prepareParams();
		
		// All five adapters start with null data, so the grids are empty until data is supplied;
		// they must exist before initViews binds them.
		this.translateTypeAdapter = new CategoryGridAdapter(this, null);
		this.sourceLanguageAdapter = new CategoryAdapter(this, null);
		this.targetLanguageAdapter = new CategoryAdapter(this, null);
		
		this.fieldAdapter = new CategoryGridAdapter(this, null);
		this.merchantTypeAdapter = new CategoryGridAdapter(this, null);
	}
	
	/**
	 * Get the position of the language in the list, matched by name; -1 if absent.
	 */
	private int indexOfLanguage(List list, NBLanguage language) {
		// Returns -1 for a null language, a null list or no name match. Otherwise it returns the
		// first index whose name equals the language's name; for example, French in [English,
		// French] gives 1.
		int ret = -1;
		if(language == null) {
			return ret;
		}
		if(list != null) {
			int size = list.size();
			NBLanguage temp;
			for(int i = 0; i < size; i++){
				temp = (NBLanguage)list.get(i);
				// Compares by name, so a language with the same name matches even when it is a
				// different object.
				if(language.getName().equals(temp.getName())) {
					ret = i;
					break;
				}
			}
		}
		return ret;
	}
	
	/**
	 * 显示语言
	 */
	private void showLanguage(TextView view, NBLanguage language) {
		// Does nothing when either argument is null, leaving the label as it was.
		if(view != null && language != null) {
        	view.setText(language.getName());
        	view.setTextColor(getResources().getColor(R.color.nbBaseColor));
		}
	}
	
	/**
	 *  Initialize the views.
	 */
	private void initViews() {
		rootLayout = (LinearLayout) this.findViewById(R.id.mRLayoutRoot);
		rootLayout.setOnClickListener(this);
		
		this.titleView = (TextView) this.findViewById(R.id.mTextViewTitle);
		this.titleView.setText(R.string.str_filter);
		
		
		//翻译类型
		this.translateTypeView = (TextView) this.findViewById(R.id.mTextViewTranslateTypeRst);
		this.translateTypeGrid = (NBGridView) this.findViewById(R.id.mNBGridViewTranslateType);
		// Each grid has its own item-click listener class that receives this activity.
		this.translateTypeGrid.setOnItemClickListener(new FilterCategoryItemClickListener(this));
		this.translateTypeGrid.setAdapter(this.translateTypeAdapter);
		
		
		//原语言
		this.sourceLanguageView = (TextView) this.findViewById(R.id.mTextViewSourceLanguage);
		// The language labels are clickable and open NBLanguagesActivity through onClick.
		this.sourceLanguageView.setOnClickListener(this);
		this.sourceLanguageGrid = (NBGridView) this.findViewById(R.id.mNBGridViewSourceLanguage);
		this.sourceLanguageGrid.setOnItemClickListener(new FilterLanguageItemClickListener(this));
		this.sourceLanguageGrid.setAdapter(this.sourceLanguageAdapter);
		
		//目标语言
		this.targetLanguageView = (TextView) this.findViewById(R.id.mTextViewTargetLanguage);
		this.targetLanguageView.setOnClickListener(this);
		this.targetLanguageGrid = (NBGridView) this.findViewById(R.id.mNBGridViewTargetLanguage);
		this.targetLanguageGrid.setOnItemClickListener(new FilterLanguageClickListener(this));
		this.targetLanguageGrid.setAdapter(this.targetLanguageAdapter);
		
		// 专业领域
		this.fieldView = (TextView) this.findViewById(R.id.mTextViewTranslateField);
		this.fieldGrid = (NBGridView) this.findViewById(R.id.mNBGridViewTranslateField);
		this.fieldGrid.setOnItemClickListener(new FilterCategoryClickListener(this));
		this.fieldGrid.setAdapter(this.fieldAdapter);
		
		// 服务方式
		this.merchantTypeView = (TextView) this.findViewById(R.id.mTextViewMerchantType);
		this.merchantTypeGrid = (NBGridView) this.findViewById(R.id.mNBGridViewMerchantType);
		this.merchantTypeGrid.setOnItemClickListener(new FilterSecondCategoryClickListener(this));
		this.merchantTypeGrid.setAdapter(this.merchantTypeAdapter);
		
		
		
		//重置和确定按钮
		this.resetButton = (Button) this.findViewById(R.id.mBtnReset);
		this.resetButton.setOnClickListener(this);
		
		this.ensureButton = (Button) this.findViewById(R.id.mBtnEnsure);
		this.ensureButton.setOnClickListener(this);
		
		// Shows the static selections from an earlier visit, so reopening the page keeps the
		// previous filter visible.
		this.refreshLabels();
	}

	private void refreshLabels() {
		
		// Unset type, field and merchant labels are blank, while unset language labels show
		// filter_all; every unset label uses the nbCategorySkillType color.
		if(selectedCategory != null) {
			this.translateTypeView.setText(selectedCategory.getName());
			this.translateTypeView.setTextColor(getResources().getColor(R.color.nbBaseColor));
		} else {
			this.translateTypeView.setText("");
			this.translateTypeView.setTextColor(getResources().getColor(R.color.nbCategorySkillType));
		}
		
		if(sourceLanguage != null) {
			this.sourceLanguageView.setText(sourceLanguage.getName());
			this.sourceLanguageView.setTextColor(getResources().getColor(R.color.nbBaseColor));
		} else {
			this.sourceLanguageView.setText(getResources().getString(R.string.filter_all));
			this.sourceLanguageView.setTextColor(getResources().getColor(R.color.nbCategorySkillType));
		}
		
		if(targetLanguage != null) {
			this.targetLanguageView.setText(targetLanguage.getName());
			this.targetLanguageView.setTextColor(getResources().getColor(R.color.nbBaseColor));
		} else {
			this.targetLanguageView.setText(getResources().getString(R.string.filter_all));
			this.targetLanguageView.setTextColor(getResources().getColor(R.color.nbCategorySkillType));
		}
		
		if(selectedField != null) {
			this.fieldView.setText(selectedField.getName());
			this.fieldView.setTextColor(getResources().getColor(R.color.nbBaseColor));
		} else {
			this.fieldView.setText("");
			this.fieldView.setTextColor(getResources().getColor(R.color.nbCategorySkillType));
		}
		
		if(selectedMerchantType != null) {
			this.merchantTypeView.setText(selectedMerchantType.getName());
			this.merchantTypeView.setTextColor(getResources().getColor(R.color.nbBaseColor));
		} else {
			this.merchantTypeView.setText("");
			this.merchantTypeView.setTextColor(getResources().getColor(R.color.nbCategorySkillType));
		}
	}

	/**
	 * Reset filters.
	 */
	private void resetFilters() {
		// Each section gets the same four steps: grey text, the filter_all label, adapter
		// selection -1, and its static value and index cleared.
		this.translateTypeView.setTextColor(getResources().getColor(android.R.color.darker_gray));
		this.translateTypeView.setText(R.string.filter_all);
		this.translateTypeAdapter.setSelectedPosition(-1);
		selectedCategory = null;
		translateTypeIndex = -1;
		
		this.sourceLanguageView.setTextColor(getResources().getColor(android.R.color.darker_gray));
		this.sourceLanguageView.setText(R.string.filter_all);
		this.sourceLanguageAdapter.setSelectedPosition(-1);
		sourceLanguage = null;
		sourceLanguageIndex = -1;
		
		this.targetLanguageView.setTextColor(getResources().getColor(android.R.color.darker_gray));
		this.targetLanguageView.setText(R.string.filter_all);
		this.targetLanguageAdapter.setSelectedPosition(-1);
		targetLanguage = null;
		targetLanguageIndex = -1;
		
		this.fieldView.setTextColor(getResources().getColor(android.R.color.darker_gray));
		this.fieldView.setText(R.string.filter_all);
		this.fieldAdapter.setSelectedPosition(-1);
		selectedField = null;
		fieldIndex = -1;
		
		this.merchantTypeView.setTextColor(getResources().getColor(android.R.color.darker_gray));
		this.merchantTypeView.setText(R.string.filter_all);
		this.merchantTypeAdapter.setSelectedPosition(-1);
		selectedMerchantType = null;
		merchantTypeIndex = -1;
		
		// Result code 1000 differs from the RESULT_OK (-1) set by applyFilters; onClick finishes
		// right after.
		setResult(1000);
	}
	
	/**
	 * Apply filters.
	 */
	private void applyFilters() {
		Intent intent = new Intent();
		// For each section the adapter's selected position is stored. A position of 0 or more puts
		// the item in the intent, while -1 adds no extra and leaves the static selection as it
		// was. For example, a type position of 2 stores getCategory(2) in selectedCategory and
		// under translate_type.
		translateTypeIndex = this.translateTypeAdapter.getSelectedPosition();
		if (translateTypeIndex>=0) {
			selectedCategory = this.translateTypeAdapter.getCategory(translateTypeIndex);
			intent.putExtra("translate_type", selectedCategory);
		} 
		
		
		sourceLanguageIndex = this.sourceLanguageAdapter.getSelectedPosition();
		if (sourceLanguageIndex>=0) {
			sourceLanguage =  (NBLanguage) sourceLanguages.get(sourceLanguageIndex);
			intent.putExtra("source_language", sourceLanguage);
		} 
		
		
		targetLanguageIndex = this.targetLanguageAdapter.getSelectedPosition();
		if (targetLanguageIndex>=0) {
			targetLanguage =  (NBLanguage) sourceLanguages.get(targetLanguageIndex);
			intent.putExtra("target_language", targetLanguage);
		} 
		
		fieldIndex = this.fieldAdapter.getSelectedPosition();
		if (fieldIndex>=0) {
			selectedField = this.fieldAdapter.getCategory(fieldIndex);
			intent.putExtra("field", selectedField);
		} 
		

		merchantTypeIndex = this.merchantTypeAdapter.getSelectedPosition();
		if (merchantTypeIndex>=0) {
			selectedMerchantType = this.merchantTypeAdapter.getCategory(merchantTypeIndex);
			intent.putExtra("merchant_type", selectedMerchantType);
		} 
		
		// -1 is Activity.RESULT_OK; the intent holds extras only for sections with a selection.
		setResult(-1, intent);
	}

	@Override
	public void onLanguageChanged(boolean isSource, NBLanguage language) {
		// Called by NBLanguagesActivity through the static listener set in onClick, and isSource
		// picks which side is updated. The grid position is found by name in languages, so a
		// language missing from that list sets the selection to -1 while the label still shows its
		// name.
		if(isSource){
			sourceLanguage = language;
			Log.i(NBFilterActivity.class.getSimpleName(), "index of size : " + languages.indexOf(language));
			sourceLanguageAdapter.setSelectedPosition(indexOfLanguage(languages,sourceLanguage));
        	showLanguage(sourceLanguageView,sourceLanguage);
        	
		} else {
			targetLanguage = language;
			targetLanguageAdapter.setSelectedPosition(indexOfLanguage(languages,targetLanguage));
        	showLanguage(targetLanguageView,targetLanguage);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nb_activity_filter);

		this.initLoaders();

		this.initViews();
	}
	
	@Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextViewSourceLanguage:
			// The static callback must be set before launching, since NBLanguagesActivity reports
			// the pick through it; true marks the source side.
			NBLanguagesActivity.setCallback(true,NBFilterActivity.this);
			Intent sIntent = new Intent(NBFilterActivity.this, NBLanguagesActivity.class);
			// languages travels as an extra and is read back there with
			// getParcelableArrayListExtra.
			sIntent.putExtra("languages", languages);
			startActivity(sIntent);
			break;
		case R.id.mTextViewTargetLanguage:
			NBLanguagesActivity.setCallback(false,NBFilterActivity.this);
			Intent tIntent = new Intent(NBFilterActivity.this, NBLanguagesActivity.class);
			tIntent.putExtra("languages", languages);
			startActivity(tIntent);
			break;
		// Tapping the root layout closes the sheet without setting a new result.
		case R.id.mRLayoutRoot:
			this.finish();
			break;
		case R.id.mBtnReset:
			// Reset and Ensure both set the result before finish so that the caller receives it.
			this.resetFilters();
			this.finish();
			break;
		case R.id.mBtnEnsure:
			this.applyFilters();
			this.finish();
			break;
		default:
			break;
		}

	}
}
