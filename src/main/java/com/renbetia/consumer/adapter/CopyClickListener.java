/*
 * Handles the copy item of the message popup: it closes the popup, then puts the text view's
 * current text on the system clipboard through the adapter's context. The text is read at click
 * time, not when the popup was built.
 */
package com.renbetia.consumer.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

class CopyClickListener implements View.OnClickListener {
	
	final MessageAdapter2 adapter;
	final PopupWindow popup;
	final TextView textView;
	
	CopyClickListener(MessageAdapter2 adapter, PopupWindow popup, TextView textView) {
		this.adapter = adapter;
		this.popup = popup;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText(textView.getText());

	}
}
