// Stand-in for the speech kit's application context wrapper (part of the second speech engine's
// transport code).
package velvalia.obfuscated;

import android.content.Context;

class AppContext {

	final Context context;

	private AppContext(Context context) {
		this.context = context;
	}

	static AppContext from(Context context) {
		return new AppContext(context.getApplicationContext());
	}
}
