// Stand-in for the promoter SDK's launcher: opens a deep link or starts an installed app.
package velvalia.obfuscated;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PromoterLauncher {

	public static void openDeepLink(Context context, String link) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ClickLogger.logError(SdkConfig.packageName, e.toString());
		}
	}

	public static void launchApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} else {
			ClickLogger.logError(SdkConfig.packageName, "not installed: " + packageName);
		}
	}
}
