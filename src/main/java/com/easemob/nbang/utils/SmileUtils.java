package com.easemob.nbang.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Turns message text into a Spannable for display. The app ships no emoticon images, so the text
 * shows as it is.
 */
public class SmileUtils {

	public static Spannable getSmiledText(Context context, String text) {
		return new SpannableString(text);
	}
}
