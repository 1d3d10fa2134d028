/*
 * Provides a text translation screen. The user types text and picks source and target languages
 * from a popup list. Tapping translate sends the text and both language codes through a
 * TranslateRequest. onCreate runs saveContacts before initViews, because the popup's adapter is
 * built from the language list filled there. One dialog serves both language labels; fromSelecting
 * and the adapter's selected position record which label opened it. The language codes and last
 * input are static, so they are shared by every instance of this activity.
 */
package com.renbetia.consumer.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renbetia.consumer.BaseActivity;
import com.renbetia.consumer.adapter.LanguageListAdapter;
import com.renbetia.consumer.model.Language;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import velvalia.obfuscated.TranslateRequest;
import velvalia.obfuscated.UiUtil;

public class BaiduTranslateActivity extends BaseActivity implements View.OnClickListener {

	private Button backButton;
	private TextView titleView;
	TextView fromLanguageView;
	TextView toLanguageView;
	private ImageButton translateButton;
	ImageButton clearButton;
	private EditText inputView;
	TextView outputView;
	private ListView languageList;
	/**
	 * True when the popup was opened from the source-language label, false when it was opened from
	 * the target-language label.
	 */
	boolean fromSelecting = false;
	LanguageListAdapter languageAdapter;
	Dialog languageDialog;
	/**
	 * These are default positions in the languages list: index 1 is "en" (source) and index 0 is
	 * "zh" (target), which matches the starting fromLang and toLang.
	 */
	int fromIndex = 1;
	int toIndex = 0;
	/**
	 * Filled once by initLanguages. Its order defines the positions that fromIndex and toIndex
	 * refer to.
	 */
	private List languages = new ArrayList();

	/**
	 * Static, so this value and the language codes below outlive a single screen instance.
	 */
	private static String inputText = "";
	private TranslateRequest translator;
	static String fromLang = "en";
	static String toLang = "zh";

	/**
	 * Returns null only when no view is passed. An empty field yields "", which the translate
	 * branch treats the same as null through TextUtils.isEmpty.
	 */
	private String textOf(EditText editText) {
		if (null == editText) {
			return null;
		}

		return editText.getText().toString();
	}

	/**
	 * Gives the left offset that centres a child inside a host. A child wider than the host is
	 * aligned to the host's left edge. Example: host 300 and child 200 give (300-200)/2 = 50; host
	 * 100 and child 200 give 0.
	 */
	private int centerOffset(int hostLength, int childLength) {
		if (hostLength >= childLength) {
			return (hostLength - childLength) / 2;
		} else {
			return 0;
		}
	}

	/**
	 * This must run before initViews, because initLanguageDialog builds its adapter from the list
	 * filled here.
	 */
	private void saveContacts() {

		initLanguages();

		translator = new TranslateRequest(new BaiduTranslateCallback(this));

	}

	// 可选的翻译语言：语言代码与显示名称
	private void initLanguages() {

		// Each entry's position in this sequence is the index held in fromIndex and toIndex, so
		// inserting or reordering entries shifts the defaults.
		Language chinese = new Language();
		chinese.setCode("zh");
		chinese.setName("中文");
		languages.add(chinese);

		Language english = new Language();
		english.setCode("en");
		english.setName("英文");
		languages.add(english);

		Language japanese = new Language();
		japanese.setCode("jp");
		japanese.setName("日语");
		languages.add(japanese);

		Language spanish = new Language();
		spanish.setCode("spa");
		spanish.setName("西班牙语");
		languages.add(spanish);

		Language korean = new Language();
		korean.setCode("kor");
		korean.setName("韩语");
		languages.add(korean);

		Language french = new Language();
		french.setCode("fra");
		french.setName("法语");
		languages.add(french);

		Language arabic = new Language();
		arabic.setCode("ara");
		arabic.setName("阿拉伯语");
		languages.add(arabic);

		Language italian = new Language();
		italian.setCode("it");
		italian.setName("意大利语");
		languages.add(italian);

		Language thai = new Language();
		thai.setCode("th");
		thai.setName("泰语");
		languages.add(thai);

		Language russian = new Language();
		russian.setCode("ru");
		russian.setName("俄语");
		languages.add(russian);

		Language portuguese = new Language();
		portuguese.setCode("pt");
		portuguese.setName("葡萄牙语");
		languages.add(portuguese);

		Language german = new Language();
		german.setCode("de");
		german.setName("德语");
		languages.add(german);

		Language greek = new Language();
		greek.setCode("el");
		greek.setName("希腊语");
		languages.add(greek);

		Language dutch = new Language();
		dutch.setCode("nl");
		dutch.setName("荷兰语");
		languages.add(dutch);

		Language polish = new Language();
		polish.setCode("pl");
		polish.setName("波兰语");
		languages.add(polish);

		Language bulgarian = new Language();
		bulgarian.setCode("bul");
		bulgarian.setName("保加利亚语");
		languages.add(bulgarian);

		Language estonian = new Language();
		estonian.setCode("est");
		estonian.setName("爱沙尼亚语");
		languages.add(estonian);

		Language danish = new Language();
		danish.setCode("dan");
		danish.setName("丹麦语");
		languages.add(danish);

		Language finnish = new Language();
		finnish.setCode("fin");
		finnish.setName("芬兰语");
		languages.add(finnish);

		Language czech = new Language();
		czech.setCode("cs");
		czech.setName("捷克语");
		languages.add(czech);

		Language romanian = new Language();
		romanian.setCode("rom");
		romanian.setName("罗马尼亚语");
		languages.add(romanian);

		Language slovenian = new Language();
		slovenian.setCode("slo");
		slovenian.setName("斯洛文尼亚语");
		languages.add(slovenian);

		Language swedish = new Language();
		swedish.setCode("swe");
		swedish.setName("瑞典语");
		languages.add(swedish);

		Language hungarian = new Language();
		hungarian.setCode("hu");
		hungarian.setName("匈牙利语");
		languages.add(hungarian);
	}

	@SuppressLint("NewApi")
	private void initViews() {
		backButton = (Button) findViewById(R.id.mImgBtnTopBarBack);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.mTextViewCenterTitle);
		titleView.setText(R.string.skill_online_translate);
		fromLanguageView = (TextView) findViewById(R.id.mTextViewFromLanguages);
		fromLanguageView.setOnClickListener(this);
		toLanguageView = (TextView) findViewById(R.id.mTextViewToLanguages);
		toLanguageView.setOnClickListener(this);
		translateButton = (ImageButton) findViewById(R.id.mImgBtnTranslate);
		translateButton.setOnClickListener(this);
		clearButton = (ImageButton) findViewById(R.id.mImgBtnClearAll);
		clearButton.setOnClickListener(this);
		inputView = (EditText) findViewById(R.id.mEditTextInput);
		inputView.addTextChangedListener(new TranslateTextWatcher(this));
		inputView.requestFocus();
		outputView = (TextView) findViewById(R.id.mTextViewOutput);
		// Before API 11, setTextIsSelectable is unavailable, so the output is made focusable and
		// long-clickable, with arrow-key movement and a spannable buffer. From API 11 on, the
		// single call is used, and @SuppressLint covers it.
		if (android.os.Build.VERSION.SDK_INT < 11) {
			outputView.setFocusableInTouchMode(true);
			outputView.setFocusable(true);
			outputView.setClickable(true);
			outputView.setLongClickable(true);
			outputView.setMovementMethod(ArrowKeyMovementMethod.getInstance());
			outputView.setText(outputView.getText(), TextView.BufferType.SPANNABLE);
		} else {
			outputView.setTextIsSelectable(true);
		}
		initLanguageDialog();
	}

	@SuppressLint("NewApi")
	private void initLanguageDialog() {
		// The popup content and dialog are built once here. Each opening only changes the window
		// attributes and the selected position.
		View dialogContent = View.inflate(getApplicationContext(), R.layout.dialog_online_languages_list, null);
		languageList = (ListView) dialogContent.findViewById(R.id.mListViewOnlineLanguages);
		languageAdapter = new LanguageListAdapter(this, languages);
		languageList.setAdapter(languageAdapter);
		languageList.setOnItemClickListener(new BaiduTranslateItemClickListener(this));
		languageDialog = UiUtil.createDialog(this, dialogContent, R.style.SelectDialog, true);
	}

	final void hideKeyboard() {
		// The keyboard is hidden only when some view has focus, since its window token is the one
		// passed to the input method manager.
		View view = getCurrentFocus();
		if (null != view) {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextViewFromLanguages:
			// With LEFT|TOP gravity, x and y are offsets from the top-left. x centres the list
			// under the label, and y is the label's top plus the status bar height. Example: label
			// left 40, width 300, list width 200 gives x = 40 + 50 = 90.
			int[] coordinatesFrom = new int[2];
			fromLanguageView.getLocationOnScreen(coordinatesFrom);
			Log.i(BaiduTranslateActivity.class.getSimpleName(), "left : " + coordinatesFrom[0] + "; bottome : " + coordinatesFrom[1] + "; width : " + fromLanguageView.getWidth() + "; height : " + fromLanguageView.getHeight());
			WindowManager.LayoutParams paramsFrom = languageDialog.getWindow().getAttributes();
			paramsFrom.gravity = Gravity.LEFT | Gravity.TOP;
			paramsFrom.x = coordinatesFrom[0] + centerOffset(fromLanguageView.getWidth(), getResources().getDimensionPixelSize(R.dimen.baidu_translate_list_width));
			paramsFrom.y = coordinatesFrom[1] + UiUtil.getStatusBarHeight(this);
			paramsFrom.width = getResources().getDimensionPixelSize(R.dimen.baidu_translate_list_width);
			paramsFrom.height = getResources().getDimensionPixelOffset(R.dimen.baidu_translate_list_height);
			languageDialog.getWindow().setAttributes(paramsFrom);
			languageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			// Marks the source side as the one being chosen and highlights its current index
			// before the shared dialog is shown.
			fromSelecting = true;
			languageAdapter.setSelectedPosition(fromIndex);
			languageDialog.show();
			break;
		case R.id.mTextViewToLanguages:
			int[] coordinatesTo = new int[2];
			toLanguageView.getLocationOnScreen(coordinatesTo);
			WindowManager.LayoutParams paramsTo = languageDialog.getWindow().getAttributes();
			paramsTo.gravity = Gravity.LEFT | Gravity.TOP;
			paramsTo.x = coordinatesTo[0] + centerOffset(toLanguageView.getWidth(), getResources().getDimensionPixelSize(R.dimen.baidu_translate_list_width));
			paramsTo.y = coordinatesTo[1] + UiUtil.getStatusBarHeight(this);
			paramsTo.width = getResources().getDimensionPixelSize(R.dimen.baidu_translate_list_width);
			paramsTo.height = getResources().getDimensionPixelOffset(R.dimen.baidu_translate_list_height);
			languageDialog.getWindow().setAttributes(paramsTo);
			languageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			// Same placement as the source label, but it marks the target side and highlights
			// toIndex.
			fromSelecting = false;
			languageAdapter.setSelectedPosition(toIndex);
			languageDialog.show();
			break;
		case R.id.mImgBtnClearAll:
			inputView.setText("");
			break;
		case R.id.mImgBtnTranslate:
			hideKeyboard();
			// The static text is replaced before the empty check, so even an empty input
			// overwrites the previous value.
			inputText = textOf(inputView);
			Log.i("lan_kind", "lan_kind : from : " + fromLang + "; to : " + toLang);
			if (TextUtils.isEmpty(inputText)) {
				Toast.makeText(getApplicationContext(), R.string.online_translate_toast_hint, Toast.LENGTH_SHORT).show();
				break;
			}
			// The from code, to code and query are all set before prepareParams, which is called
			// last.
			translator.setFrom(fromLang);
			translator.setTo(toLang);
			translator.setQuery(inputText);
			translator.prepareParams();
			break;
		case R.id.mImgBtnTopBarBack:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_translate);
		saveContacts();
		initViews();
	}
}
