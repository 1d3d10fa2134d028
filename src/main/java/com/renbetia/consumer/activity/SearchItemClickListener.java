/*
 * Handles a choice in the search type popup. The chosen NameValueInfo becomes the activity's
 * selectedType, its value labels the menu text, and selectType switches the search to it. The
 * popup is dismissed and the keyboard hidden in every case.
 */
package com.renbetia.consumer.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renbetia.consumer.model.NameValueInfo;

import velvalia.obfuscated.UiUtil;

class SearchItemClickListener implements AdapterView.OnItemClickListener
{
	final NBSearchActivity activity;

	SearchItemClickListener(NBSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		/* 记录用户当前选择的搜索选项和相应的索引 */
		activity.selectedType = (NameValueInfo) activity.typeAdapter.getItem(position);
		// A null item is still stored in selectedType, but the position, label and search type
		// stay as they were.
		if (activity.selectedType != null)
		{
			activity.selectedPosition = position;
			/* 更新菜单栏选项 */
			activity.typeText.setText(activity.selectedType.getValue());
			/* 切换搜索类型 */
			NBSearchActivity.selectType(activity, activity.selectedType);
		}
		/* 关闭选项弹窗 */
		activity.typePopup.dismiss();
		/* 隐藏软键盘 */
		UiUtil.hideSoftInput(activity);
	}
	
}
