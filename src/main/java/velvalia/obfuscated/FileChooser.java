package velvalia.obfuscated;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system file picker; the picked file comes back to the activity's onActivityResult
 * under request code 11.
 */
public class FileChooser {

	public static void open(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		activity.startActivityForResult(Intent.createChooser(intent, null), 11);
	}
}
