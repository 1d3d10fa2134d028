/*
 * Gets a download ready for a promoted update and starts it when asked. The constructor takes its
 * context from a shared provider, keeps the promoter and the event's update info, and builds a
 * helper object. It gives that helper the URL of the event's type-1 update info, if there is one,
 * and a flag based on the log setting and the OS version. startDownload writes a log line and then
 * calls the helper's no-argument method.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.os.Build;

import com.alimama.mobile.csdk.umupdate.models.Promoter;

public class UpdateDownloader {

    final static String TAG = UpdateDownloader.class.getName();

    Context context;

    UpdateInfo updateInfo;
    Promoter promoter;
    private com.umeng.update.net.i updater;

    public UpdateDownloader(Promoter promoter, ClickEvent event) {
        // The context comes from a static provider, so that provider must be ready before this
        // class is constructed.
        context = com.alimama.mobile.a.a().c();

        this.promoter = promoter;
        this.updateInfo = event.getUpdateInfo();

        updater = new com.umeng.update.net.i(context.getApplicationContext(), "xp", promoter.l,
                promoter.q, new UpdateListener(this));

        // If the type-1 update info is null, no URL and no flag are passed to the helper.
        UpdateInfo selectedUpdateInfo = event.withType(1).getUpdateInfo();
        if (selectedUpdateInfo != null) {
            updater.a(new String[]{selectedUpdateInfo.getUrl()});
            // The flag is true only when logs are enabled and the device runs Jelly Bean or newer.
            if (SdkConfig.enableLogs && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                updater.a(true);
            } else {
                updater.a(false);
            }
        }
    }

    public void startDownload() {
        // Writes the log line before the helper is called.
        ClickLogger.log(TAG, "start Download.");
        updater.a();
    }
}
