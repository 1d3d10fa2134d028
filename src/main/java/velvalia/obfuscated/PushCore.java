/*
 * Keeps process-wide SDK state in a lazily created singleton that is reached only through static
 * methods: the connection, handler, context, state listener, managers, VoIP sessions and online
 * state. Other classes read and write this state here instead of holding their own references.
 * Notify-mode values live in a SharedPreferences file whose name comes from a cached username, so
 * each account has its own. releaseCore nulls most fields and calls destroy or release on the
 * message, contact, web and group managers; after that, getters return null until setters run
 * again.
 */
package velvalia.obfuscated;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;

public class PushCore {

    private static final String LOG_TAG = SdkLog.tagOf(PushCore.class);

    /**
     * SDK 释放等状态
     */
    private static boolean released = false;

    public static boolean debugMode = false;

    /**
     * Starts true. refreshPushEnabled overwrites it only when a context is set, and
     * sendEncryptedMessage reads it to decide whether to store a callback entry.
     */
    public static boolean pushEnabled = true;

    private CcpConnection connection;

    private CcpHandler handler;

    private Context context;

    private String appPackage;

    private IServiceCallback stateListener;

    private VoiceRecordStub messageManager;

    private SdkServiceImpl contactManager;

    private CallManager webManager;

    private FileManager fileManager;

    /**
     * Keyed by media id. releaseCore sets it to null, and getVoipSession and releaseVoipSessions
     * check for that.
     */
    private HashMap voipSessions = new HashMap();

    private AudioRecordManager settings;

    private RingPlayer callSettings;

    private PushManager pushManager;
    
    private CoreServiceStub groupManager;

    private VideoRendererStub callManagerRef;

    private com.yuntongxun.ecsdk.core.c serverMode = com.yuntongxun.ecsdk.core.c.PRODUCE;

    /**
     * Starts OFFLINE; after releaseCore sets it to null, isOnlineState reports not online.
     */
    private com.yuntongxun.ecsdk.ECOnlineState onlineState = com.yuntongxun.ecsdk.ECOnlineState.OFFLINE;

    private com.yuntongxun.ecsdk.core.ad deviceInfo;

    private PendingIntent pendingIntent;

    /**
     * Creates the singleton on first use; releaseCore keeps the same instance and only clears its
     * fields.
     */
    private static PushCore instance() {
        if (instance == null) {
            instance = new PushCore();
        }
        return instance;
    }

    private static PushCore instance;

    private PushCore() {
    }

    private static SharedPreferences getNotifyPreferences() {
        // A file that does not depend on the account and holds the cached login username.
        return PushCore.instance().context.getSharedPreferences("notify_key_pref_no_account",
                com.yuntongxun.ecsdk.booter.d.a());
    }

    public static void refreshPushEnabled() {
        if (PushCore.instance().context != null) {
            // The flag becomes the result of matchesProcess with the package plus ":", for example
            // "com.example:" for package com.example.
            pushEnabled = StringUtils.matchesProcess(PushCore.instance().context, PushCore.instance().appPackage + ":");
        }
    }

    public static void setNotifyVersion(int version) {
        // commit writes synchronously and its boolean result is ignored.
        getNotifyPreferencesForUser().edit().putInt("is_in_notify_version", version).commit();
    }

    public static void setPendingIntent(PendingIntent pendingIntent) {
        PushCore.instance().pendingIntent = pendingIntent;
    }

    public static void setContext(Context context) {
        PushCore.instance().context = context;
    }

    public static void setDeviceInfo(com.yuntongxun.ecsdk.core.ad deviceInfo) {
        PushCore.instance().deviceInfo = deviceInfo;
    }

    public static void setOnlineState(com.yuntongxun.ecsdk.ECOnlineState onlineState) {
        PushCore.instance().onlineState = onlineState;
    }

    public static void setAppPackage(String appPackage) {
        PushCore.instance().appPackage = appPackage;
    }

    public static void setSettings(AudioRecordManager settings) {
        PushCore.instance().settings = settings;
    }

    public static void setCallSettings(RingPlayer callSettings) {
        PushCore.instance().callSettings = callSettings;
    }

    public static void setStateListener(IServiceCallback stateListener) {
        PushCore.instance().stateListener = stateListener;
    }

    public static void setConnection(CcpConnection connection) {
        PushCore.instance().connection = connection;
    }

    public static void setHandler(CcpHandler handler) {
        PushCore.instance().handler = handler;
    }

    public static void setFileManager(FileManager fileManager) {
        PushCore.instance().fileManager = fileManager;
    }
    
    public static void setGroupManager(CoreServiceStub groupManager) {
        PushCore.instance().groupManager = groupManager;
    }

    public static void setVoipManager(VoiceRecordStub messageManager) {
        PushCore.instance().messageManager = messageManager;
    }

    public static void setCallManager(VideoRendererStub callManager) {
        PushCore.instance().callManagerRef = callManager;
    }

    public static void setMessageManager(CallManager videoManager) {
        PushCore.instance().webManager = videoManager;
    }

    public static void setContactManager(SdkServiceImpl contactManager) {
        PushCore.instance().contactManager = contactManager;
    }

    public static void setNotifyMode(boolean isNotifyModel) {
        PushCore.getNotifyPreferencesForUser().edit()
                .putBoolean("is_in_notify_mode", isNotifyModel).commit();
    }

    public static int getNotifyVersion(int defValue) {
        return getNotifyPreferencesForUser().getInt("is_in_notify_version", defValue);
    }
    /**
     * The username is read from the shared file first; if it is empty, m.d() is used and cached
     * there when non-empty, so a cached name takes precedence over m.d(). For example, a cached
     * name u1 gives the file notify_key_prefu1.
     */
    public static SharedPreferences getNotifyPreferencesForUser() {
        String username = getNotifyPreferences().getString("login_sdk_username", "");
        if (StringUtils.isEmpty(username)) {
            username = com.yuntongxun.ecsdk.core.setup.m.d();
            if (!StringUtils.isEmpty(username)) {
                getNotifyPreferences().edit().putString("login_sdk_username", username).commit();
            }

        }

        String file = "notify_key_pref" + username;
        return PushCore.instance().context.getSharedPreferences(file,
                com.yuntongxun.ecsdk.booter.d.a());
    }

    public static com.yuntongxun.ecsdk.core.voip.a getVoipSession(String mediaId) {
        if (instance().voipSessions == null) {
            return null;
        }
        return (com.yuntongxun.ecsdk.core.voip.a) instance().voipSessions.get(mediaId);
    }

    public static boolean isNotifyMode() {
        // Defaults to true when the flag was never written for this user.
        return getNotifyPreferencesForUser().getBoolean("is_in_notify_mode",
                true);
    }

    public static IServiceCallback getStateListener() {
        return PushCore.instance().stateListener;
    }

    public static boolean hasStateListener() {
        return PushCore.instance().stateListener != null;
    }

    public static CcpConnection getConnection() {
        return PushCore.instance().connection;
    }

    public static void noop() {
    }

    public static CcpHandler getHandler() {
        return PushCore.instance().handler;
    }

    public static Context getContext() {
        return PushCore.instance().context;
    }

    public static String getAppPackage() {
        return PushCore.instance().appPackage;
    }

    /**
     * Reads entry 32 of SystemInfoStore as the name of a c constant. An absent or empty value
     * means not sandbox, and an unknown name makes valueOf throw IllegalArgumentException.
     */
    public static boolean isSandboxMode() {
        String ret = (String) SystemInfoStore.getInstance().get(32);

        if (!StringUtils.isEmpty(ret)) {
            com.yuntongxun.ecsdk.core.c serverMode = com.yuntongxun.ecsdk.core.c.valueOf(ret);

            return serverMode == com.yuntongxun.ecsdk.core.c.SANDBOX;
        }

        return false;
    }

    public static boolean isOnlineState() {
        return PushCore.instance().onlineState == com.yuntongxun.ecsdk.ECOnlineState.ONLINE;
    }

    /**
     * Reads the DEBUG_LOG boolean from the manifest meta-data of appPackage; a missing context,
     * missing meta-data or unknown package gives false.
     */
    public static boolean isDebugLogEnabled() {
        if (PushCore.instance().context != null) {
            Context context = PushCore.instance().context;
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        PushCore.instance().appPackage, PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null) {
                    Bundle mBundle = info.metaData;
                    return mBundle.getBoolean("DEBUG_LOG");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static VoiceRecordStub getMessageManager() {
        return PushCore.instance().messageManager;
    }

    public static SdkServiceImpl getContactManager() {
        return PushCore.instance().contactManager;
    }

    public static CallManager getWebManager() {
        return PushCore.instance().webManager;
    }

    public static FileManager getFileStore() {
        return PushCore.instance().fileManager;
    }

    public static void releaseVoipSessions() {
        if (PushCore.instance().voipSessions != null) {
            // Loops over a copy of the values, so changes to the map during the loop do not
            // disturb it; the map is cleared afterwards.
            for (Object value : new java.util.ArrayList(PushCore.instance().voipSessions.values())) {
                com.yuntongxun.ecsdk.core.voip.a call = (com.yuntongxun.ecsdk.core.voip.a) value;
                if (call != null) {
                    call.a();
                }
            }
            PushCore.instance().voipSessions.clear();

        }
    }

    public static VideoRendererStub getCallManagerRef() {
        return PushCore.instance().callManagerRef;
    }

    public static AudioRecordManager getSettingsRef() {
        return PushCore.instance().settings;
    }

    public static CoreServiceStub getGroupManagerRef() {
        return PushCore.instance().groupManager;
    }

    public static com.yuntongxun.ecsdk.core.ad getDeviceInfo() {
        return PushCore.instance().deviceInfo;
    }

    public static PendingIntent getPendingIntent() {
        return PushCore.instance().pendingIntent;
    }

    public static PushManager getPushManager() {
        // Created from the current context on first request; releaseCore does not touch this
        // field, so an old instance remains after release.
        if (PushCore.instance().pushManager == null) {
            PushCore.instance().pushManager = new PushManager(PushCore.instance().context);
        }
        return PushCore.instance().pushManager;
    }

    public static RingPlayer getCallSettingsRef() {
        // Created lazily like pushManager and likewise left in place by releaseCore.
        if (PushCore.instance().callSettings == null) {
            PushCore.instance().callSettings = new RingPlayer(PushCore.instance().context);
        }
        return PushCore.instance().callSettings;
    }

    /**
     * 释放SDK一些状态
     */
    public static void releaseCore() {

        // fileManager, callManagerRef and settings are only nulled, with no teardown call, while
        // pushManager and callSettings keep their values.
        if (instance == null) {
            SdkLog.error(LOG_TAG, "Push Core already released.");
        } else {
            released = false;
            instance.context = null;
            instance.appPackage = null;
            instance.connection = null;
            instance.handler = null;
            instance.stateListener = null;
            instance.serverMode = null;
            instance.onlineState = null;
            if (instance.messageManager != null) {
                instance.messageManager.destroy();
                instance.messageManager = null;
            }
            if (instance.contactManager != null) {
                instance.contactManager.release();
                instance.contactManager = null;
            }
            if (instance.webManager != null) {
                instance.webManager.release();
                instance.webManager = null;
            }
            instance.fileManager = null;
            if (instance.voipSessions != null) {
                instance.voipSessions.clear();
                instance.voipSessions = null;
            }
            instance.callManagerRef = null;
            instance.settings = null;
            if (instance.groupManager != null) {
                instance.groupManager.release();
                instance.groupManager = null;
            }
            if (instance.deviceInfo != null) {
                instance.deviceInfo.a();
                instance.deviceInfo = null;
            }
            SdkLog.debug(LOG_TAG, "Push Core release.");
        }
    }
}
