/*
 * Runs one VoIP call at a time on top of IVoIPNative. makeCall and makeCallWithType build a
 * CallEntry, check busy conditions and dial, while acceptCall, rejectCall and releaseCall forward
 * to the same native layer. Every status change goes through dispatchCallEventWithEntry, which
 * offers it to the meeting listener first. Otherwise, and only for the VoIP running type, it
 * drives the ring tones and reports an ECCallState to the call listener. Shared state is
 * currentCall, runningType and the incoming and outgoing id lists. Cleanup happens in
 * onCallReleased, which is reached from releaseCall, the delayed releaseTask or CallTimeoutTask,
 * and runs only for an id found in those lists.
 */
package velvalia.obfuscated;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.setup.CallEvents;
import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;

import java.util.Iterator;
import java.util.LinkedList;

public class VoipCallManager extends com.yuntongxun.ecsdk.core.m {

    static final String LOG_TAG = Logger2.getTag(VoipCallManager.class);

    public static final String INCOMING_CALL_PERMISSION = PushCore.getAppPackage() + ".permission.INCOMING_CALL";
    /**
     * Gets a CallEvents only for events routed to RUNNING_TYPE_VoIP; create wires it and release
     * nulls it.
     */
    protected CallEventListener callListener;
    /**
     * The single call that status dispatch and getCurrentCallId refer to. makeCallWithType
     * replaces it, onCallReleased resets it in place, and release nulls it.
     */
    CallEntry currentCall;
    /**
     * When set, this listener sees every status first and can swallow it. It also supplies
     * runningType on release and stops updateVideoView from setting a video view.
     */
    private MeetingListener meetingListener;
    private CallInterceptor callInterceptor;
    private CallApi audioRouter;
    /**
     * NONE means idle. Any other value makes isCallInProgress true, so a new outgoing call is
     * rejected with status 1.
     */
    private RunningType runningType = RunningType.RUNNING_TYPE_NONE;
    /**
     * Ids of tracked calls. onCallReleased cleans up only for an id found here, and each list is
     * guarded by synchronizing on the list itself.
     */
    private final LinkedList incomingCallIds = new LinkedList<>();
    private final LinkedList outgoingCallIds = new LinkedList<>();
    protected boolean videoEnabled = false;
    protected boolean audioEnabled = false;
    /**
     * A single shared instance, so that removeCallbacks can cancel a post made earlier by
     * releaseCall.
     */
    public Runnable releaseTask = new CallReleaseTask(this);
    /**
     * Used only to refuse dialing while the phone is off hook; release nulls it, after which that
     * check returns false.
     */
    private TelephonyManager telephonyManager = ((TelephonyManager)
            b.getSystemService(Context.TELEPHONY_SERVICE));
    private PendingIntent pendingIntent = PushCore.getPendingIntent();
    private RingPlayer toneHandler;

    /**
     * Private constructor; create also sets the native options, the listener and the native
     * callback.
     */
    private VoipCallManager(Context context) {
        super(context);
        toneHandler = new RingPlayer(context);
        PushCore.setCallSettings(toneHandler);
    }

    /**
     * Each of the four entity values is turned from null into an empty string before the native
     * call, and the last two arguments are fixed.
     */
    public static String buildCallBackParams(InnerCallBackEntity entity) {
        return IVoIPNative.makeCallBack(
                StringUtils.nullToEmpty(entity.a()),
                StringUtils.nullToEmpty(entity.b()),
                StringUtils.nullToEmpty(entity.c()),
                StringUtils.nullToEmpty(entity.d()), "", 0);
    }

    /**
     * Native options are set before the instance exists, and the listener is assigned before
     * registration so that native callbacks find it. The registration names a method on this
     * instance together with its JNI signature (int, String, String, int, returning void), so both
     * strings must stay in step with that method.
     */
    public static VoipCallManager create(Context context , CallManager callManager){
        IVoIPNative.setDtxEnabled(true);
        AudioConfigHelper.applyDefaults();
        VoipCallManager voipCallManager = new VoipCallManager(context);
        voipCallManager.callListener = callManager;
        IVoIPNative.setVoIPCallBackParams(voipCallManager, "onVoIPServiceCallback", "(ILjava/lang/String;Ljava/lang/String;I)V");
        return voipCallManager;
    }

    /**
     * The angle is sent as its ordinal, so reordering ECRotateAngle changes what the native side
     * receives.
     */
    public static void selectCamera(int cameraIndex, int capabilityIndex, int fps, com.yuntongxun.ecsdk.ECRotateAngle angle, boolean force) {
        Logger2.info(LOG_TAG, "[selectCamera] cameraIndex: %d , capabilityIndex: %d , fps: %d , rotate: %s ,  force: %B",
                cameraIndex, capabilityIndex, fps, angle, force);
        IVoIPNative.selectCamera(cameraIndex, capabilityIndex, fps, angle.ordinal(), force);
    }

    /**
     * A null argument is ignored and leaves the earlier values in place.
     */
    public static void setUserInfo(VoIPCallUserInfo voIPCallUserInfo) {
        if (voIPCallUserInfo != null) {
            String nickname = voIPCallUserInfo.b();
            String phone = voIPCallUserInfo.a();
            UserDataManager.setNickname(nickname);
            UserDataManager.setUserPhone(phone);
            Logger2.debug(LOG_TAG, "set user info nickname %s , phone %s ", nickname, phone);
        }
    }

    /**
     * Tone handling per status: 4 and 7 stop the tone; 3 plays OutGoing; 2 marks the player
     * started and plays InComing; 1 stops the tone and, only for reasons 175486 or 175603, plays
     * Disconnect. Other statuses change nothing. This is called only for non-DIRECT calls in the
     * VoIP branch of dispatch.
     */
    private void handleCallState(CallEntry call, int status, int reason) {
        if (status == 4 || status == 7) {
            stopRingTone();
        } else if (status == 3) {
            if (toneHandler != null) {
                toneHandler.playRingtone(RingType.OutGoing, 100L, 0);
            }
        } else if (status == 2) {
            if (toneHandler != null) {
                toneHandler.started = true;
                toneHandler.playRingtone(RingType.InComing, 100L, 3);
            }
        } else if (status == 1) {
            stopRingTone();
            if (reason == 175486 || reason == 175603) {
                // Forcing VoIP here means the later onCallReleased from CallTimeoutTask still sees
                // a non-idle type and dispatches status 7, unless a meeting listener replaces the
                // type.
                runningType = RunningType.RUNNING_TYPE_VoIP;
                // the call is released once the busy tone has finished
                toneHandler.setCallback(new CallTimeoutTask(this, call));
                // Re-applies the current speaker setting before the tone plays.
                CallApi.setSpeakerOn(CallApi.isSpeakerOn());
                toneHandler.playRingtone(RingType.Disconnect, 0L, 0);
            }
        }
    }

    /**
     * Incoming calls get the prefix from buildVideoViewId, so "u1" becomes "IncomingCall:u1".
     * Outgoing ids, and the null sent on release, pass unchanged.
     */
    private static void setVideoViewUser(boolean incoming, String remoteUser) {
        Logger2.info(LOG_TAG, "[setVideoViewUser] userId: %s ", remoteUser);
        if (incoming) {
            remoteUser = buildVideoViewId(remoteUser);
        }
        IVoIPNative.setVideoView(remoteUser);
    }

    /**
     * Passing a null running type makes dispatch fall back to the runningType field.
     */
    private boolean notifyCallBusy(CallEntry call, int reason) {
        return dispatchCallEventWithEntry(null, 1, call, reason);
    }

    private boolean dispatchCallEvent(RunningType runningType, int status, int reason) {
        return dispatchCallEventWithEntry(runningType, status, currentCall, reason);
    }

    /**
     * Routing happens in two stages. A meeting listener first gets a remapped status (1→5, 3→3,
     * 4→4, 7→6, 10→2, anything else →-1), and if it returns true nothing else happens. Otherwise a
     * null runningType falls back to the field, and only RUNNING_TYPE_VoIP continues; every other
     * type returns false.
     */
    private boolean dispatchCallEventWithEntry(RunningType runningType, int status, CallEntry call, int reason) {
        if (meetingListener != null) {
            MeetingListener listener = meetingListener;
            int meetingStatus;

            switch (status) {
                case 1:
                    meetingStatus = 5;
                    break;
                case 3:
                    meetingStatus = 3;
                    break;
                case 4:
                    meetingStatus = 4;
                    break;
                case 7:
                    meetingStatus = 6;
                    break;
                case 10:
                    meetingStatus = 2;
                    break;
                default:
                    meetingStatus = -1;
                    break;
            }
            if (listener.dispatchMeetingEvent(meetingStatus, reason)) {
                Logger2.debug(LOG_TAG, "dispatch call event for meeting .");
                return true;
            }
        }

        if (runningType == null) {
            runningType = this.runningType;
        }

        if (runningType == RunningType.RUNNING_TYPE_VoIP) {
            // DIRECT calls never touch the ring tones.
            if (call != null && call.callType != com.yuntongxun.ecsdk.ECCallType.DIRECT) {
                this.handleCallState(call, status, reason);
            }
            if (callListener != null) {
                CallEvents ecCallEvents = new CallEvents();
                // With a null call, the event carries only the state and the reason.
                if (call != null) {
                    ecCallEvents.b(call.callerId);
                    ecCallEvents.a(call.callId);
                    ecCallEvents.c(call.calledNumber);
                    ecCallEvents.a(call.callType);
                    ecCallEvents.a(call.isIncoming ? com.yuntongxun.ecsdk.ECCallDirection.EC_INCOMING : com.yuntongxun.ecsdk.ECCallDirection.EC_OUTGOING);
                }

                com.yuntongxun.ecsdk.ECCallState ecCallState;
                // Statuses 2 and 3 both become ECCALL_ALERTING; only the tone chosen in
                // handleCallState tells them apart.
                switch (status) {
                    case 2:
                    case 3:
                        ecCallState = com.yuntongxun.ecsdk.ECCallState.ECCALL_ALERTING;
                        break;
                    case 4:
                        ecCallState = com.yuntongxun.ecsdk.ECCallState.ECCALL_ANSWERED;
                        break;
                    case 10:
                        ecCallState = com.yuntongxun.ecsdk.ECCallState.ECCALL_PROCEEDING;
                        break;
                    case 5:
                        ecCallState = com.yuntongxun.ecsdk.ECCallState.ECCALL_PAUSED;
                        break;
                    case 6:
                        ecCallState = com.yuntongxun.ecsdk.ECCallState.ECCALL_PAUSED_BY_REMOTE;
                        break;
                    case 1:
                        ecCallState = com.yuntongxun.ecsdk.ECCallState.ECCALL_FAILED;
                        break;
                    case 7:
                        ecCallState = com.yuntongxun.ecsdk.ECCallState.ECCALL_RELEASED;
                        break;
                    // An unknown status still reaches the listener, with a null state.
                    default:
                        ecCallState = null;
                        Logger2.error(LOG_TAG, "handle callState error , event %d", status);
                }
                ecCallEvents.a(ecCallState);
                ecCallEvents.a(reason);
                callListener.onCallEvents(ecCallEvents);
            }
            Logger2.debug(LOG_TAG, "dispatch call event for voip . ， mCallback %s ", callListener);
            // Returns true even when no callListener is set, because the VoIP path counts the
            // event as handled.
            return true;
        }
        Logger2.debug(LOG_TAG, "dispatch call event fail type %s .", runningType);
        return false;
    }

    /**
     * Cancels any pending releaseTask first, so the deferred release cannot run again for the same
     * call. User data is reset every time, but the rest runs only if removeCallId finds the id, so
     * a second release of the same id stops there.
     */
    final void onCallReleased(String callId) {
        if (PushCore.getHandler() != null) {
            PushCore.getHandler().removeCallbacks(releaseTask);
        }
        UserDataManager.resetUserData();
        Logger2.debug(LOG_TAG, "onCallReleased :: call id %s", callId);
        boolean isOk = removeCallId(callId);
        Logger2.debug(LOG_TAG, "onCallReleased :: call id %s , isUpwards %B", callId, isOk);
        if (isOk) {
            stopRingTone();
            // syncRunningType runs before the check so that a meeting listener's type decides
            // whether a release event goes out.
            syncRunningType();
            setVideoViewUser(false, null);
            disableSpeakerRoute();
            disableMuteRoute();

            Logger2.info(LOG_TAG, "onCallReleased :: Being release runningType %s ", runningType.getDescription());
            if (runningType != RunningType.RUNNING_TYPE_NONE) {
                // The field goes idle before dispatch, while the previous type is passed so the
                // event still takes the VoIP branch. Status 7 with reason 200 reports
                // ECCALL_RELEASED.
                RunningType previous = runningType;
                runningType = RunningType.RUNNING_TYPE_NONE;
                dispatchCallEvent(previous, 7, 200);
            }
            // The entry is reset in place rather than dropped, so currentCall stays non-null.
            if(currentCall != null){
                currentCall.reset();
            }

            PushCore.releaseVoipSessions();
            if (PushCore.getWebManager() != null) {
                CallManager.shutdown();
            }
        }
    }

    /**
     * Returns true if either list held the id, and a match clears that whole list, not just the
     * one entry. Empty lists give false, and any exception counts as true so that cleanup still
     * runs.
     */
    private boolean removeCallId(String callId) {
        boolean ret = false;

        try {
            synchronized (incomingCallIds) {
                if (incomingCallIds.size() > 0) {
                    for (Iterator iterator = incomingCallIds.iterator(); iterator.hasNext(); ) {
                        String incomingCallId = (String) iterator.next();
                        if (incomingCallId.equals(callId)) {
                            ret = true;
                            incomingCallIds.clear();
                            Logger2.info(LOG_TAG, "onCallReleased:: removed incoming call id success, it's call id: %s, size = %d", callId, incomingCallIds.size());
                        } else {
                            Logger2.info(LOG_TAG, "onCallReleased:: removed incoming call id failed, it's no equals, call id: %s , first = %s", callId, incomingCallId);
                        }
                    }
                }
            }
            synchronized (outgoingCallIds) {
                if (outgoingCallIds.size() > 0) {
                    for (Iterator iterator = outgoingCallIds.iterator(); iterator.hasNext(); ) {
                        String outgoingCallId = (String) iterator.next();
                        if (outgoingCallId.equals(callId)) {
                            ret = true;
                            outgoingCallIds.clear();
                            Logger2.info(LOG_TAG, "onCallReleased:: removed outgoing call id success, it's call id: %s, size = %d", callId, outgoingCallIds.size());
                        } else {
                            Logger2.info(LOG_TAG, "onCallReleased:: removed outgoing call id failed, it's no equalscall id: %s , first = %s", callId, outgoingCallId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ret = true;
            Logger2.exception(LOG_TAG, e, "get Exception ");
        }
        return ret;
    }

    /**
     * Refuses an empty id or an idle runningType, so makeCallWithType must set runningType before
     * calling this.
     */
    private boolean addOutgoingCallId(String callId) {
        boolean ret = false;
        if (!StringUtils.isEmpty(callId) && runningType != null && runningType != RunningType.RUNNING_TYPE_NONE) {
            synchronized (outgoingCallIds) {
                if (!TextUtils.isEmpty(callId)) {
                    ret = outgoingCallIds.add(callId);
                    Logger2.debug(LOG_TAG, "setOutgoingVoIPCallId :: add callId in outgoingCallIDArray %s , %s", callId, outgoingCallIds);
                    return ret;
                }
            }
        }
        Logger2.error(LOG_TAG, "setOutgoingVoIPCallId :: error put outgoingCallIDArray %s , %s", callId, outgoingCallIds);
        return ret;
    }

    private static String buildVideoViewId(String id) {
        return "IncomingCall:" + id;
    }

    public static CameraInfo[] getCameraInfo() {
        return IVoIPNative.getCameraInfo();
    }

    private void stopRingTone() {
        if (toneHandler != null) {
            toneHandler.stop();
        }
    }

    /**
     * The remote party is callerId for incoming calls and calledNumber for outgoing ones. Nothing
     * is set when a meeting listener exists, video is off, or that id is empty.
     */
    private void updateVideoView() {
        if(currentCall == null){
            Logger2.error(LOG_TAG , "video view is null or CallEntry null");
            return;
        }
        CallEntry call = currentCall;
        String remote = call.isIncoming ? call.callerId : call.calledNumber;
        if (meetingListener != null || !videoEnabled || StringUtils.isEmpty(remote)) {
            Logger2.warn(LOG_TAG, " video view is null.");
            return;
        }
        setVideoViewUser(currentCall.isIncoming, remote);
    }

    /**
     * Acts only after setAudioRouter has supplied a router; the call itself is static on CallApi.
     * The same holds for disableMuteRoute.
     */
    private void disableSpeakerRoute() {
        if (audioRouter != null) {
            CallApi.setSpeakerOn(false);
        }
    }

    private void disableMuteRoute() {
        if (audioRouter != null) {
            CallApi.setMute(false);
        }
    }

    /**
     * Without a meeting listener, runningType is left as it is.
     */
    private void syncRunningType() {
        if (meetingListener != null) {
            runningType = meetingListener.getRunningType();
        }
    }

    /**
     * Creates the entry on first use and resets it in either case.
     */
    private void ensureCallEntry() {
        if (currentCall == null) {
            currentCall = new CallEntry(this);
        }
        currentCall.reset();
    }

    /**
     * Returns false when telephonyManager is null, as after release.
     */
    private boolean isCallStateOffhook() {
        return telephonyManager != null && telephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
    }

    public final String makeCall(com.yuntongxun.ecsdk.ECCallType callType, String remote) {
        Logger2.debug(LOG_TAG, "makeCall:: callType %s , called %s ", callType.name(), remote);
        return makeCallWithType(callType, remote, RunningType.RUNNING_TYPE_VoIP);
    }

    /**
     * Builds the entry with a locally hashed id first, so rejections have an id to report and
     * return. An off-hook phone or any non-idle runningType gives status 1 with reason 170486. A
     * dial within 2000 ms of currentCall.startTime gives 170020. An empty native id gives 170015
     * and resets runningType to NONE. On success, the native id replaces the local one and is
     * returned.
     */
    protected final String makeCallWithType(com.yuntongxun.ecsdk.ECCallType callType, String remote,
                                            RunningType runningType) {
        CallEntry call = new CallEntry(this);
        call.callType = callType;
        call.calledNumber = remote;
        call.callerId = com.yuntongxun.ecsdk.core.setup.m.d();
        call.isIncoming = false;
        String callId = ByteHasher.hash(String.valueOf(StringUtils.nextSeed()).getBytes());
        call.callId = callId;
        // Checks the field, not the runningType argument.
        if (isCallInProgress()) {
            Logger2.debug(LOG_TAG, "call busy ,runningType %s , callId %s", new Object[]{this.runningType.getDescription(), getCurrentCallId()});
            dispatchCallEventWithEntry(this.runningType, 1, call, 170486);
        } else if (isCallStateOffhook()) {
            Logger2.error(LOG_TAG, "call busy [ isHoldSystemCall %b ]", Boolean.valueOf(isCallStateOffhook()));
            notifyCallBusy(call, 170486);
        } else {
            ensureCallEntry();
            currentCall = call;
            // repeated dial attempts within 2 seconds are refused
            if (Math.abs(System.currentTimeMillis() - currentCall.startTime) > 2000L) {
                currentCall.startTime = System.currentTimeMillis();
                if (callType == com.yuntongxun.ecsdk.ECCallType.VIDEO) {
                    updateVideoView();
                }
                UserDataManager.submitUserData();
                // Must come before addOutgoingCallId, which refuses an idle runningType.
                this.runningType = runningType;
                disableSpeakerRoute();
                disableMuteRoute();
                CallEntry tempCall = currentCall;
                int callTypeValue = callType.ordinal();
                String calledId = StringUtils.nullToEmpty(remote);
                Logger2.debug(LOG_TAG, "nativeMakeCall callType %d , called %s", new Object[]{callTypeValue, calledId});
                callId = IVoIPNative.makeCall(callTypeValue, remote);
                tempCall.callId = callId;
                Logger2.info(LOG_TAG, "makeCallByRunningType callId %s , runningType %s", new Object[]{callId, this.runningType.getDescription()});
                if (StringUtils.isEmpty(callId)) {
                    notifyCallBusy(currentCall, 170015);
                    this.runningType = RunningType.RUNNING_TYPE_NONE;
                } else {
                    // A release task still pending from the previous call reads currentCall when
                    // it runs and would release this new call, so it is cancelled here.
                    if (PushCore.getHandler() != null) {
                        PushCore.getHandler().removeCallbacks(releaseTask);
                    }
                    addOutgoingCallId(callId);
                    Logger2.debug(LOG_TAG, "makeCallByRunningType success , callId : %s , runningType %s", new Object[]{callId, this.runningType.getDescription()});
                }
            } else {
                notifyCallBusy(currentCall, 170020);
            }
        }
        return callId;
    }

    /**
     * Drops all listeners, ids and the current call. Afterwards dispatch reaches no listener and
     * the off-hook check returns false.
     */
    public final void release() {
        UserDataManager.clearUserDataMap();
        if(this.incomingCallIds != null) {
            this.incomingCallIds.clear();
        }
        if(this.outgoingCallIds != null) {
            this.outgoingCallIds.clear();
        }
        this.callInterceptor = null;
        this.telephonyManager = null;
        this.currentCall = null;
        this.callListener = null;
        this.pendingIntent = null;
        this.meetingListener = null;
        this.audioRouter = null;
        this.b = null;
    }

    /**
     * An empty id reports status 7 with reason -1 for the current call without calling native.
     * Otherwise the tone stops only when the id matches the current call, the native release runs,
     * and cleanup follows through releaseTask after 1900 ms, or at once when PushCore has no
     * handler.
     */
    public final void releaseCall(String callId) {
        if (StringUtils.isEmpty(callId)) {
            Logger2.error(LOG_TAG, "releaseCall error callId %s ", callId);
            if (currentCall != null) {
                dispatchCallEventWithEntry(null, 7, currentCall, -1);
            }
            return;
        }
        if (currentCall != null) {
            String currentCallId = currentCall.callId;
            if (currentCallId != null) {
                if (callId.equals(currentCallId)) {
                    stopRingTone();
                }
            }
        }
        int ret = IVoIPNative.releaseCall(callId, 0);
        Logger2.debug(LOG_TAG, "releaseCall ret %d , callId %s ", ret, callId);

        if (PushCore.getHandler() != null) {
            // The task releases by currentCall's id at the time it runs, not by this argument.
            PushCore.getHandler().postDelayed(releaseTask, 1900L);
        } else {
            onCallReleased(callId);
        }
    }

    /**
     * An empty id reports status 7 with reason -1 without calling native. No cleanup happens here,
     * because onCallReleased is not called.
     */
    public final void rejectCall(String callId, int reason) {
        if (StringUtils.isEmpty(callId)) {
            Logger2.error(LOG_TAG, "rejectCall error callid %s ", callId);
            if (currentCall != null) {
                dispatchCallEventWithEntry(runningType, 7, currentCall, -1);
            }
            return;
        }
        if (currentCall != null) {
            String currentCallId = currentCall.callId;
            if (currentCallId != null) {
                if (callId.equals(currentCallId)) {
                    stopRingTone();
                }
            }
        }
        // any other reason is sent as 175603
        if (175486 != reason && 486 != reason) {
            reason = 175603;
        }
        int ret = IVoIPNative.rejectCall(callId, reason);
        Logger2.debug(LOG_TAG, "rejectCall ret %d , callId %s , reason %d ", ret, callId, reason);
    }

    public final void setAudioRouter(CallApi audioSessionRouterHolder) {
        this.audioRouter = audioSessionRouterHolder;
    }

    public final void setCallInterceptor(CallInterceptor callInterceptor) {
        this.callInterceptor = callInterceptor;
    }

    public final void setMeetingListener(MeetingListener meetingListener) {
        this.meetingListener = meetingListener;
    }

    /**
     * Takes effect at once through updateVideoView.
     */
    public final void setMediaEnabled(boolean videoOn, boolean audioOn) {
        videoEnabled = videoOn;
        audioEnabled = audioOn;
        updateVideoView();
    }

    public final String getCurrentCallId() {
        String callId = null;
        if (currentCall != null) {
            callId = currentCall.callId;
        }
        return callId;
    }

    /**
     * Needs a current call. The media type comes from currentCall rather than from the id, and
     * goes to native as its ordinal.
     */
    public final void acceptCall(String callId) {
        if (StringUtils.isEmpty(callId) || currentCall == null) {
            Logger2.error(LOG_TAG, "acceptCall error callId %s ", callId);
            return;
        }
        stopRingTone();
        int ret = IVoIPNative.acceptCall(callId, currentCall.callType.ordinal());
        Logger2.debug(LOG_TAG, "acceptCall ret %d , callId %s , callType %d", ret, callId, currentCall.callType.ordinal());
    }

    /**
     * A null runningType counts as idle too.
     */
    protected final boolean isCallInProgress() {
        boolean isOk = true;
        if (runningType == null || runningType == RunningType.RUNNING_TYPE_NONE) {
            isOk = false;
        }
        return isOk;
    }

    /**
     * Returns an empty string when runningType is null.
     */
    protected final String getRunningTypeName() {
        return runningType == null ? "" : runningType.getDescription();
    }

    public final com.yuntongxun.ecsdk.ECCallType getCallType() {
        return currentCall != null ? currentCall.callType : null;
    }

}
