/*
 * Starts a search when the keyboard's search action is pressed, then hides the keyboard.
 */
package com.renbetia.consumer.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import velvalia.obfuscated.UiUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	final NBSearchActivity activity;
	
	SearchEditorActionListener(NBSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		switch (actionId)
		{
		case EditorInfo.IME_ACTION_SEARCH:
			String name = activity.searchEditText.getText().toString();
			// Empty text does nothing, and the keyboard stays open.
			if (!TextUtils.isEmpty(name))
			{
				/* 搜索关键词 */
				NBSearchActivity.search(activity, name);
				/* 隐藏输入键盘 */
				UiUtil.hideSoftInput(activity);
			}
			break;
		default:
			break;
		}
		// Returning false marks the action as not consumed, so the system may still apply its
		// default handling.
		return false;
	}
	
}
