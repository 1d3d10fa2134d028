package velvalia.obfuscated;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Turns a picked file's Uri into a file system path: file Uris give their path, content Uris
 * the _data column; null when there is none.
 */
public class UriPathUtils {

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { "_data" }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
