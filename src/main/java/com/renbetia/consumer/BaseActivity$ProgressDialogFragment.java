/*
 * Wraps a ProgressDialog whose message and cancelable flag come from the fragment arguments.
 * setMessage works both before and after the dialog exists: before onCreateDialog it rewrites the
 * argument so the dialog starts with it, afterwards it updates the live dialog.
 */
package com.renbetia.consumer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.renbetia.consumeriw.R;

public class BaseActivity$ProgressDialogFragment extends DialogFragment {

	public static BaseActivity$ProgressDialogFragment newInstance(
			String message, boolean cancelable) {
		BaseActivity$ProgressDialogFragment fragment = new BaseActivity$ProgressDialogFragment();
		Bundle args = new Bundle();
		args.putBoolean("cancelable", cancelable);
		args.putString("message", message);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Null until onCreateDialog runs; setMessage picks its path from this.
	 */
	private ProgressDialog dialog;

	public void setMessage(final String message) {
		
		if (dialog == null) {
			Bundle args = getArguments();
			if (args == null) {
				args = new Bundle();
			}
			args.putString("message", message);
			this.setArguments(args);
		} else {			
			dialog.setMessage(message);
			
		}

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Bundle args = getArguments();
		String message = args.getString("message");
		// Defaults to cancelable when the flag is missing from the arguments.
		boolean cancelable = args.getBoolean("cancelable", true);
		dialog = new ProgressDialog(getActivity(), R.style.MyFloatDialog);
		dialog.setTitle("请等待");
		dialog.setMessage(message);
		dialog.setIndeterminate(false);
		setCancelable(cancelable);
		return dialog;
	}

}
