/*
 * Builds the SDK's file paths once, on first use of the class. Message, camera, video and config
 * folders sit under external storage, and an app-private ECSDK_Msg folder sits under the parent of
 * the app's files directory.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.os.Environment;

public final class EcsPaths {
    public final static String sdcardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final static String appRoot;

    public final static String msgRoot = sdcardRoot + "/yuntongxun/ECSDK_Msg/";

    public final static String cameraDir = msgRoot + "Camera/";
    public final static String videoDir = msgRoot + "Video/";

    public final static String appMsgDir;
   
    public final static String configDir = msgRoot + "config/";

    static {
        Context ctx = PushCore.getContext();
        // A missing context makes class initialization fail, so every later use of the class fails
        // too.
        if (ctx == null) {
            throw new RuntimeException("ECApplicationContext not initialized.");
        } else {
            appRoot = ctx.getFilesDir().getParentFile().getAbsolutePath() + "/";
        }
        appMsgDir = appRoot + "ECSDK_Msg/";
    }
}
