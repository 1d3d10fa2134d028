/*
 * Starts a new search from the result screen when the keyboard's search action is pressed, keeping
 * the current searchType, then hides the keyboard.
 */
package com.renbetia.consumer.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import velvalia.obfuscated.UiUtil;

class SearchResultEditorActionListener implements TextView.OnEditorActionListener
{
	final NBSearchResultActivity activity;
	
	SearchResultEditorActionListener(NBSearchResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		
		switch (actionId)
		{
		case EditorInfo.IME_ACTION_SEARCH:
			// Unlike the search screen, this does not check for empty text and passes it on as is.
			String name = activity.searchEditText.getText().toString();
			/* 搜索关键词 */
			activity.startSearch(activity.searchType, name);
			/* 隐藏键盘 */
			UiUtil.hideSoftInput(activity);
			break;
		default:
			break;
		}
		// Returning false leaves the action unconsumed.
		return false;
	}
	
}
