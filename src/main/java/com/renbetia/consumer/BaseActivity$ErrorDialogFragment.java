/*
 * Shows a non-cancelable alert with a title, a message and an OK button. newInstance stores both
 * strings in the fragment arguments and onCreateDialog reads them back, so the same text appears
 * when the system recreates the fragment.
 */
package com.renbetia.consumer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.renbetia.consumeriw.R;

public class BaseActivity$ErrorDialogFragment extends DialogFragment {
	public static BaseActivity$ErrorDialogFragment newInstance(String title,
			String message) {
		BaseActivity$ErrorDialogFragment fragment = new BaseActivity$ErrorDialogFragment();
		Bundle args = new Bundle();
		args.putString("message", message);
		args.putString("title", title);
		fragment.setArguments(args);
		// Back presses and outside taps do not close it; only OK, whose null listener just
		// dismisses, does.
		fragment.setCancelable(false);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		String message = args.getString("message");
		String title = args.getString("title");
		return new AlertDialog.Builder(getActivity(), R.style.MyFloatDialog)
				.setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.setCancelable(false).create();

	}
}
