// Stand-in for the ECSDK's cached-message row (obfuscated as core.z): a(Cursor) reads the row's message
// version into field a.
package com.yuntongxun.ecsdk.core;

import android.database.Cursor;

public class z {
	public long a;

	public void a(Cursor cursor) {
		int col = cursor.getColumnIndex("version");
		a = col < 0 ? cursor.getLong(0) : cursor.getLong(col);
	}
}
