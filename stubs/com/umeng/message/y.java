// Stand-in for the Umeng push SDK's message handler (obfuscated name y): the push agent hands each
// message that arrives to a(context, text); the SDK's own handler does nothing with it, an app's
// subclass shows it.
package com.umeng.message;

import android.content.Context;

public class y {

	public void a(Context context, String message) {
	}
}
