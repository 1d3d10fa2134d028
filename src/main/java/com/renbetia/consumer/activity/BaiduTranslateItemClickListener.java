/*
 * Handles a pick in the language list dialog; the activity's fromSelecting flag decides whether
 * the chosen language becomes the source or the target. The index, the language code and the label
 * are updated together, then the keyboard is hidden and the dialog closed.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.Language;

class BaiduTranslateItemClickListener implements AdapterView.OnItemClickListener {

	final BaiduTranslateActivity activity;

	BaiduTranslateItemClickListener(BaiduTranslateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Language selectedLanguage = (Language) activity.languageAdapter
				.getItem(position);
		if (activity.fromSelecting) {
			activity.fromIndex = position;
			// fromLang and toLang are static, so the choice is shared by every instance of the
			// activity.
			BaiduTranslateActivity.fromLang = selectedLanguage.getCode();
			activity.fromLanguageView.setText(selectedLanguage.getName());
		} else {
			activity.toIndex = position;
			BaiduTranslateActivity.toLang = selectedLanguage.getCode();
			activity.toLanguageView.setText(selectedLanguage.getName());
		}
		activity.hideKeyboard();
		activity.languageDialog.dismiss();
	}
}
