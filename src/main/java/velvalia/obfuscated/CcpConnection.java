/*
 * Manages the login connection to the native CCP layer and reports its outcome to the state
 * listener held in PushCore. authenticate and autoConnect both lead into doConnect, which picks a
 * server mode, points the native layer at a config directory under the account storage base dir
 * and calls NativeInterface.connectToCCP. A failed result goes to onRegisterFailed, which sets the
 * state to OFFLINE and notifies the listener. setServerAddress and logout end the session, either
 * at once or through a LogoutTask posted 60 seconds later on the CcpHandler. Online state, the
 * listener and the managers returned by the service getters all live in the PushCore singleton, so
 * this class keeps only its connecting and firstRun flags.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.setup.YuntxAuthParameters;

import java.io.File;

public class CcpConnection extends IDispatcherStub implements com.yuntongxun.ecsdk.core.q {

    /**
     * Package-private so that LogoutTask logs its failures under the same tag.
     */
    static final String LOG_TAG = SdkLog.tagOf(CcpConnection.class);

    /**
     * Null while healthy: isInitialized requires it to be null, and getSessionId returns its
     * localized message once it is set.
     */
    protected Exception lastException;

    protected com.yuntongxun.ecsdk.core.b coreController;

    protected com.yuntongxun.ecsdk.core.jni.c jniSession;

    /**
     * Set while a connect is in flight. onConnectSuccess, onRegisterFailed and logout(true) clear
     * it, so a doConnect call in between returns true without connecting again.
     */
    private boolean connecting = false;

    protected com.yuntongxun.ecsdk.core.p ccpCore;

    protected com.yuntongxun.ecsdk.core.setup.m account;

    /**
     * True from construction until the first doConnect, which then calls m.a("") once before it
     * reads the account values.
     */
    protected boolean firstRun = false;

    /**
     * The same instance is posted by setServerAddress and passed to removeCallbacks by
     * logout(true) and releaseSession, so those calls refer to one object.
     */
    private final Runnable logoutRunnable = new LogoutTask(this);

    /**
     * Posted by scheduleConnect with a 3000 ms delay; authenticate passes it to
     * handler.removeCallbacks before it connects.
     */
    public final Runnable connectRunnable = new ConnectTask(this);

    private CcpHandler handler;

    public final void setCoreController(com.yuntongxun.ecsdk.core.b controller) {
        this.coreController = controller;
    }

    @Override
    public final boolean isInitialized() {
        return hasCoreController() && lastException == null;
    }

    public final void setLastException(Exception exception) {
        this.lastException = exception;
    }

    public CcpConnection(CcpHandler handler) {
        this.handler = handler;
        this.firstRun = true;
        // Drops any listener left in the PushCore singleton, so registerCallback must run after
        // construction for state events to reach anyone.
        PushCore.setStateListener(null);
    }

    /**
     * 处理登录错误信息
     */
    private void onRegisterFailed(int error, String reason) {
        // Clearing the flag lets the next doConnect make a real connect attempt instead of
        // returning early.
        connecting = false;
        PushCore.setOnlineState(com.yuntongxun.ecsdk.ECOnlineState.OFFLINE);
        // Code 100 is logged at info level with a registering message instead of as an error, but
        // it is still passed to the listener like any other code.
        if (error == 100) {
            SdkLog.info(LOG_TAG, "Registering cloud communications server [100]");
        } else {
            SdkLog.error(LOG_TAG, "register error: " + error);
        }
        // Nothing is sent when no listener is registered; a RemoteException from the callback is
        // logged and swallowed, and the state stays OFFLINE.
        if (PushCore.hasStateListener()) {
            try {
                PushCore.getStateListener().onNotify(error, reason);
            } catch (android.os.RemoteException e) {
                SdkLog.error(LOG_TAG, e, "get RemoteException on call notifyDisConnect");
            }
        }
    }

    /**
     * doConnect calls this when PushCore already reports ONLINE, so the listener still gets
     * onConnect; it also clears the connecting flag.
     */
    private void onConnectSuccess(com.yuntongxun.ecsdk.core.jni.c ccpSession) {
        connecting = false;
        SdkLog.debug(LOG_TAG, "[onConnect]ECSDK connect success by userId : %s",
                com.yuntongxun.ecsdk.core.setup.m.d());
        PushCore.setOnlineState(com.yuntongxun.ecsdk.ECOnlineState.ONLINE);
        if (PushCore.hasStateListener()) {
            try {
                PushCore.getStateListener().onConnect();
                // The session is recorded only when a listener exists and its onConnect returned
                // without a RemoteException.
                CcpSessionRecorder.record(ccpSession);
            } catch (android.os.RemoteException e) {
                SdkLog.error(LOG_TAG, e, "get RemoteException on call notifyConnect");
            }
        }
        // The message manager is null before its setter runs or after releaseCore.
        if (PushCore.getMessageManager() != null) {
            PushCore.getMessageManager().onSyncComplete();
        }
    }

    /**
     * Returns true when already online, when a connect is already in flight, or when the parsed
     * result's c() is true; it returns false only after onRegisterFailed has run.
     */
    private boolean doConnect() {
        com.yuntongxun.ecsdk.core.setup.e.f();
        // g.b() is the same check that isConnected reports; when it holds, the ring config is
        // refreshed before any connect decision.
        if (com.yuntongxun.ecsdk.core.setup.g.b()) {
            PushCore.getCallSettingsRef().updateRingConfig();
        }

        // Already online: the success path is run again and no native connect is made.
        if (PushCore.isOnlineState()) {
            SdkLog.warn(LOG_TAG, "sdk isOnline ,then ignore connect request .");
            onConnectSuccess(jniSession);
            return true;
        }

        if (connecting) {
            SdkLog.debug(LOG_TAG, "is auto connecting");
            return true;
        }

        connecting = true;
        CallTraceUtils.enableTrace();
        // PRODUCE is the default; SANDBOX is chosen if PushCore's stored mode is SANDBOX, if m.b()
        // is true or if m.c() is false. The native layer receives the enum ordinal, not the name.
        com.yuntongxun.ecsdk.core.c serverMode = com.yuntongxun.ecsdk.core.c.PRODUCE;
        if (PushCore.isSandboxMode() || com.yuntongxun.ecsdk.core.setup.m.b()
                || !com.yuntongxun.ecsdk.core.setup.m.c()) {
            serverMode = com.yuntongxun.ecsdk.core.c.SANDBOX;
        }
        StorageManager.getInstance();
        // For example, a base dir of /data/app/files gives /data/app/files/sdk_server_config.
        String sdkServerConfigDir = new File(AccountStorage.getBaseDir(), "sdk_server_config").getAbsolutePath();
        int setServerRet = NativeInterface.setServerArr(StringUtils.nullToEmpty(sdkServerConfigDir),
                "5.1.9", serverMode.ordinal());
        SdkLog.debug(LOG_TAG, "[setNewServerAddress] ret : %d ,pathName: %s ,sdkVersion %s ,type %s",
                setServerRet, sdkServerConfigDir, "5.1.9", serverMode);

        if(firstRun){
            com.yuntongxun.ecsdk.core.setup.m.a("");
            firstRun=false;
        }
        String uname = com.yuntongxun.ecsdk.core.setup.m.d();
        String password = com.yuntongxun.ecsdk.core.setup.m.f();
        String appId = com.yuntongxun.ecsdk.core.setup.m.e();
        String appToken = com.yuntongxun.ecsdk.core.setup.m.g();
        String deviceId = com.yuntongxun.ecsdk.core.setup.a.a();
        int netType = NetworkUtils.getNetworkType(PushCore.getContext());
        int capabilityValue = com.yuntongxun.ecsdk.core.setup.m.h();
        int authTypeValue = com.yuntongxun.ecsdk.core.setup.m.i().a();
        String response = NativeInterface.connectToCCP(uname, password, appId, 1, deviceId, netType, capabilityValue, authTypeValue, appToken);
        // the token is not written to the log
        SdkLog.debug(LOG_TAG, "[connectToCCP] Result : %s ,userId: %s , token %s , appKey %s , " +
                        "device_id %s , netType %d , mode %d , authTypeValue %d",
                response, uname, "***", appId, deviceId, netType, capabilityValue, authTypeValue);

        com.yuntongxun.ecsdk.core.ab result = com.yuntongxun.ecsdk.core.ab.a(response);
        // On success, connecting stays true. onConnectSuccess, onRegisterFailed or logout(true)
        // clear it.
        if (result.c()) {
        } else {
            // For native failures the listener receives an empty reason string.
            onRegisterFailed(result.a(), "");
            return false;
        }
        return true;
    }

    /**
     * 重置设备在线状态
     */
    private static void resetState() {
        PushCore.setOnlineState(com.yuntongxun.ecsdk.ECOnlineState.OFFLINE);
        com.yuntongxun.ecsdk.booter.d.a(PushCore.getContext(), true);
    }

    /**
     * @param person
     * @return 返回编码后的数据, 或者错误码 170003
     */
    @Override
    public final String formatPersonInfo(PersonInfo person) {
        // ccpCore is only checked for null; the static p.a does the encoding, and without a core
        // the encoded 170003 error is returned in place of data.
        if (ccpCore != null) {
            return com.yuntongxun.ecsdk.core.p.a(person);
        } else {
            return com.yuntongxun.ecsdk.core.ab.a(170003);
        }
    }

    /**
     * 设置Notification显示的图标配置
     *
     * @param options
     */
    @Override
    public final void setNotifyOptions(ECNotifyOptions options) {
        if (options != null) {
            SdkLog.debug(LOG_TAG, "init Notify options.");
            com.yuntongxun.ecsdk.core.setup.e.a(options);
        }
    }

    /**
     * mode must be an ECNotifyState constant name. IN_NOTIFY calls logout(false), which only
     * signals the disconnect. Any other state disconnects natively and, if that returns 0 and a
     * handler exists, defers logout(true) by 60000 ms. If valueOf throws for an unknown name, the
     * pending intent and scheduled tasks have already been cleared.
     */
    @Override
    public final void setServerAddress(String mode) {
        PushCore.setPendingIntent(null);
        CcpTaskScheduler.getInstance().cancelAll();
        com.yuntongxun.ecsdk.ECNotifyState notifyState = com.yuntongxun.ecsdk.ECNotifyState.valueOf(mode);
        boolean isInNotifyMode = notifyState == com.yuntongxun.ecsdk.ECNotifyState.IN_NOTIFY;
        PushCore.setNotifyMode(isInNotifyMode);
        if (notifyState != com.yuntongxun.ecsdk.ECNotifyState.IN_NOTIFY) {
            // disconnect and exit server
            int ret = NativeInterface.disConnectToCCP();

            // A nonzero native result or a null handler falls through to an immediate
            // logout(true).
            if (handler != null && ret == 0) {
                handler.postDelayed(logoutRunnable, 60000);
                return;
            }
        }
        logout(!isInNotifyMode);
    }

    @Override
    public final void setCredentials(final String xml, String rootCertsDir) {
        // The controller field gates the call but is not passed on, because the static b.a is
        // called.
        if (coreController == null) {
            SdkLog.debug(LOG_TAG, "core controller null");
        } else {
            com.yuntongxun.ecsdk.core.b.a(xml, rootCertsDir);
        }
    }

    @Override
    public final void registerCallback(IServiceCallback listener) {
        PushCore.setStateListener(listener);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (coreController == null) {
            SdkLog.debug(LOG_TAG, "core controller null");
        } else {
            com.yuntongxun.ecsdk.core.b.a(enabled);
        }
    }

    /**
     * Returns doConnect's result, or false when m.a(data) throws AuthProtocolException; notify
     * mode is switched off before the connect.
     */
    @Override
    public final boolean authenticate(YuntxAuthParameters data) {
        boolean result = false;
        // Needs a non-null handler, unlike setServerAddress and logout, which check for one.
        handler.removeCallbacks(this.connectRunnable);
        // Updates PushCore.pushEnabled, which sendEncryptedMessage reads.
        PushCore.refreshPushEnabled();
        try {
            this.account = com.yuntongxun.ecsdk.core.setup.m.a(data);
            SdkLog.debug(LOG_TAG, this.account.toString());
            CcpTaskScheduler.getInstance().cancelAll();
            PushCore.setNotifyMode(false);
            result = doConnect();
        } catch (AuthProtocolException e) {
            SdkLog.error(LOG_TAG, e, "get ECClientException on connect");
        }
        return result;
    }

    @Override
    public final String getSessionId() {
        if (lastException == null) {
            return null;
        }
        return this.lastException.getLocalizedMessage();
    }

    @Override
    public final void unregisterCallback(IServiceCallback iServiceCallback) {
        PushCore.setStateListener(null);
    }

    /**
     * With isDisconnect true it clears account data, sets OFFLINE, ends any in-flight connect,
     * hands the deferred logout to removeCallbacks and resets the stored account. With false only
     * the listener is told. onDisconnect fires in both cases when a listener exists.
     */
    public final void logout(boolean isDisconnect) {
        if (isDisconnect) {
            com.yuntongxun.ecsdk.core.setup.m.a("");
            resetState();
            connecting = false;
            SdkLog.info(LOG_TAG, "logout account : " + com.yuntongxun.ecsdk.core.setup.m.d() + " , isOnline : " + PushCore.isOnlineState());
            if (handler != null) {
                handler.removeCallbacks(logoutRunnable);
            }
            StorageManager.resetAccount();
        }

        if (PushCore.hasStateListener()) {
            try {
                PushCore.getStateListener().onDisconnect();
            } catch (android.os.RemoteException e) {
                // Unlike the other listener calls, this RemoteException is printed rather than
                // sent to SdkLog.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final String encodeText(String text) {
        // Passes no listener, so a callback entry is stored only while PushCore.pushEnabled is
        // true.
        if (ccpCore != null) {
            return sendEncryptedMessage(text, null);
        } else {
            return com.yuntongxun.ecsdk.core.ab.a(170003);
        }
    }

    public final void releaseSession() {
        if (handler != null) {
            handler.removeCallbacks(logoutRunnable);
        }
        com.yuntongxun.ecsdk.core.setup.m.r();
    }

    /**
     * Each service getter returns whatever PushCore holds at that moment, so the result is null
     * before the matching setter runs or after releaseCore.
     */
    @Override
    public final ChatService getMessageService() {
        return PushCore.getMessageManager();
    }

    @Override
    public final ContactService getContactService() {
        return PushCore.getContactManager();
    }

    @Override
    public final VoIPService getImService() {
        return PushCore.getWebManager();
    }

    @Override
    public final VoIPCallControl getMeetingService() {
        return PushCore.getFileStore();
    }

    @Override
    public final CallService getNoticeService() {
        return PushCore.getCallManagerRef();
    }

    @Override
    public final CustomerService getStorageService() {
        return PushCore.getDeviceInfo();
    }

    @Override
    public final MeetingService getConfigService() {
        return PushCore.getGroupManagerRef();
    }

    /**
     * 查询设备在线状态
     *
     * @return true为CCP已经已成功登陆服务器，false CCP为登陆服务器
     */
    @Override
    public final boolean isLoggedIn() {
        return PushCore.isOnlineState();
    }

    /**
     * Reports g.b(), not the online flag that isLoggedIn reads.
     */
    @Override
    public final boolean isConnected() {
        return com.yuntongxun.ecsdk.core.setup.g.b();
    }

    @Override
    public final boolean isRunning() {
        return com.yuntongxun.ecsdk.core.setup.g.c();
    }

    public final boolean hasCoreController() {
        return coreController != null;
    }

    @Override
    public final String lookupValue(String accountName) {
        return NativeInterface.getUserState(StringUtils.nullToEmpty(accountName));
    }

    /**
     * presence must name an ECPresenceState constant. The value sent is its ordinal plus one, so
     * the first constant goes out as 1 and the second as 2, with an empty signature string.
     */
    @Override
    public final String computeSignature(String presence) {
        SdkLog.debug(LOG_TAG, "setPresenceType %s ", presence);
        int presencePos = com.yuntongxun.ecsdk.ECPresenceState.valueOf(presence).ordinal() + 1;
        String signature = "";
        return NativeInterface.publishPresence(1, presencePos, signature);
    }

    public final void scheduleConnect() {
        handler.postDelayed(this.connectRunnable, 3000);
    }

    /**
     * 自动登录服务器
     *
     * @return 成功发起连接时返回 true
     */
    public final boolean autoConnect() {
        // Returns false when m.a() yields no account or throws AuthProtocolException; otherwise it
        // returns doConnect's result.
        boolean result = true;
        try {
            PushCore.refreshPushEnabled();
            this.account = com.yuntongxun.ecsdk.core.setup.m.a();
            SdkLog.debug(LOG_TAG, "autoConnect userid %s", com.yuntongxun.ecsdk.core.setup.m.d());
            if (this.account != null) {
                if (doConnect()) {
                    return true;
                }
                return false;
            }
            result = false;
        } catch (AuthProtocolException e) {
            SdkLog.error(LOG_TAG, e, "auto connect fail ");
            result = false;
        }
        return result;
    }

    /**
     * Encodes msg with p.a, parses the result with ab.a and returns its d(). A CallbackEntry keyed
     * by the parsed result is stored when push is enabled or a listener is given.
     */
    public static String sendEncryptedMessage(String msg, CcpListener listener) {
        com.yuntongxun.ecsdk.core.ab result = com.yuntongxun.ecsdk.core.ab.a(com.yuntongxun.ecsdk.core.p.a(msg));
        if (PushCore.pushEnabled || null != listener) {
            CallbackRegistry.putCallback(result, new CallbackEntry(msg, listener));
        }
        return result.d();
    }
}
