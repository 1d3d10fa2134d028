/*
 * A frameless dialog styled with FilterDialogFragment that sits below a top bar of fixed height
 * and fills the rest of the screen; a touch outside it cancels it.
 */
package com.renbetia.consumer.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renbetia.consumeriw.R;

import velvalia.obfuscated.ScreenUtil;

public class NBSimpleDialogFragment extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, R.style.FilterDialogFragment);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// The window's y offset is the category/language bar height plus the status bar height,
		// and its height is the remaining screen height. Example: a 150 px bar, a 60 px status bar
		// and a 1920 px screen give y = 210 and a height of 1710.
		layoutParams.y = getResources().getDimensionPixelSize(R.dimen.category_language_select_height) + ScreenUtil.getStatusBarHeight(getActivity());
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) ScreenUtil.getScreenHeight() - layoutParams.y);
		window.setAttributes(layoutParams);
		getDialog().setCanceledOnTouchOutside(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // Clicks on the dialog's root view go to a DialogDismissListener that holds this fragment.
        getView().setOnClickListener(new DialogDismissListener(this));
	}


}
