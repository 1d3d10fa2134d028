/*
 * Drives multi-party meetings: static helpers call IMeetingNativeInterface directly for member
 * video, invitations and window reset, while instance methods create, join, query, dismiss and
 * control meetings. A native request whose response passes c() is stored in pendingRequests under
 * b(), with a PendingRequest describing it. Joining instead places a call through the
 * VoipCallManager given to setCallService, keeping its id in serviceCallId and a serial derived
 * from that id in serialNum. dispatchMeetingEvent hands each event to handlerThread as a
 * MeetingEventTask, which reads and resets serialNum, meetingNo and the call. The constructor is
 * private, so instances come from create(), and release() returns every field to its starting
 * state.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECCallType;
import com.yuntongxun.ecsdk.core.ab;
import com.yuntongxun.ecsdk.core.jni.IMeetingNativeInterface;
import com.yuntongxun.ecsdk.core.setup.MeetingParams;
import com.yuntongxun.ecsdk.ECMeetingType;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiMeetingService extends com.yuntongxun.ecsdk.core.m implements CallInterceptor, MeetingListener {
    private CallController innerService;
    protected MeetingMessageCallback statusListener;
    protected MeetingServiceCallback remoteCallback;
    /**
     * Set by updateRunningType from the meeting type; dispatchMeetingEvent ignores events while it
     * is null, RUNNING_TYPE_NONE or RUNNING_TYPE_VoIP, and getRunningType reports null as
     * RUNNING_TYPE_NONE.
     */
    private RunningType runningType;

    static  final String TAG;
     /**
      * Set through setCallService; while it is null, creating, joining and intercom creation all
      * return the same error result, and requestServiceCall returns false.
      */
     VoipCallManager callService;
    String meetingNo;
    /**
     * Call id returned by makeCallWithType for the current join; releaseServiceCall releases that
     * call and sets this back to null.
     */
    private String serviceCallId;
    /**
     * Only ever cleared: in dispatchMeetingError and in release.
     */
    private final HashMap requestCache= new HashMap();
    // request serial number -> pending request
    private final LinkedHashMap pendingRequests= new LinkedHashMap();
    /**
     * Taken from the meeting params on every createMultiMeeting call, including one that is
     * refused; release sets it back to true.
     */
    private boolean videoEnabled = true;
    /**
     * -1 means no join is waiting for an outcome; joinMeeting sets it to serviceCallId.hashCode(),
     * and MeetingEventTask reports it once and then resets it.
     */
    int serialNum = -1;
    /**
     * Its b(Runnable) receives each MeetingEventTask, and its b() supplies the Looper that release
     * quits.
     */
    private com.yuntongxun.ecsdk.platformtools.a handlerThread = new com.yuntongxun.ecsdk.platformtools.a();

    static
    {
        TAG = Logger2.getTag(MultiMeetingService.class);
    }

    private MultiMeetingService(Context context) {
        super(context);
    }

    /**
     * An account lacking the app prefix gets the value of setup.m.o() and a '$' prepended, so
     * "bob" becomes that value followed by "$bob"; the window argument is always null.
     */
    public static int resetVideoMeeting(String account) {
        String fullAccount = account;
        if(!StringUtils.hasAppPrefix(account)) {
            fullAccount = com.yuntongxun.ecsdk.core.setup.m.o() + "$" + account;
        }
        int ret = IMeetingNativeInterface.resetVideoMeetingWindow(fullAccount, null);
        Object args[] = new Object[3];
        args[0] = fullAccount;
        args[1] = null;
        args[2] = Integer.valueOf(ret);
        Logger2.d(TAG, "reset video meeting account %s , window %s  , ret %d", args);
        return ret;
    }

    /**
     * The meeting number is shortened by truncateMeetingNo before the native call, while the log
     * shows the full number and masks the password as "***".
     */
    public static int cancelMemberVideo(String meetingNo, String meetingPwd, String account) {
        String shortMeetingNo = truncateMeetingNo(meetingNo);
        String fullAccount = account;
        if(!StringUtils.hasAppPrefix(account)) {
            fullAccount = com.yuntongxun.ecsdk.core.setup.m.o() + "$" + account;
        }
        int ret = IMeetingNativeInterface.stopMemberVideo(shortMeetingNo,  meetingPwd,  fullAccount);
        Object args[] = new Object[4];
        args[0] = meetingNo;
        args[1] = "***";
        args[2] = fullAccount;
        args[3] = Integer.valueOf(ret);
        Logger2.d(TAG, "cancel request member Video frame , meetingNo %s , meetingPwd %s , account %s  ,ret %d", args);
        return ret;
    }

    /**
     * The address is set before the request is made; the native call receives the prefixed
     * account, the account as passed and the port, and the meeting number is shortened as in
     * cancelMemberVideo.
     */
    public static int requestMemberVideo(String meetingNo, String meetingPwd, String account, String ip, int port) {
        IMeetingNativeInterface.setVideoMeetingAddr(ip);
        String shortMeetingNo = truncateMeetingNo(meetingNo);
        String fullAccount = account;
        if(!StringUtils.hasAppPrefix(account)) {
            fullAccount = com.yuntongxun.ecsdk.core.setup.m.o() + "$" + account;
        }
        int ret = IMeetingNativeInterface.requestMemberVideo(shortMeetingNo, meetingPwd, fullAccount, account, port);
        Object args[] = new Object[7];
        args[0] = meetingNo;
        args[1] = "***";
        args[2] = fullAccount;
        args[3] = fullAccount;
        args[4] = ip;
        args[5] = Integer.valueOf(port);
        args[6] = Integer.valueOf(ret);
        Logger2.d(TAG, "request member Video frame , meetingNo %s , meetingPwd %s , account %s   displayView %s  ,ip %s , port %d ,ret %d ", args);
        return ret;
    }

    /**
     * Members are sent as the JSON from buildMembersJson; if building it fails, that JSON is an
     * empty string, and it is still passed on.
     */
    public static String inviteMembers(String meetingNo, String members[], boolean nonVoip) {
        return IMeetingNativeInterface.inviteJoinMultiMediaMeeting(meetingNo, buildMembersJson(members, nonVoip), true, true, "");
    }

    /**
     * Builds {"members":[{"useracc":...,"isvoip":...}]} with one object per entry; nonVoip true
     * gives isvoip 0 for every member, false gives 1, and an empty array yields an empty members
     * list.
     */
    private static String buildMembersJson(String members[], boolean nonVoip)
    {
        String json;
        try
        {
            JSONArray memberArray = new JSONArray();
            for(int index = 0; index < members.length; index++)
            {
                String member = members[index];
                JSONObject memberObject = new JSONObject();
                memberObject.put("useracc", member);
                int isVoip;
                if(nonVoip)
                    isVoip = 0;
                else
                    isVoip = 1;
                memberObject.put("isvoip", isVoip);
                memberArray.put(memberObject);
            }

            JSONObject root = new JSONObject();
            root.put("members", memberArray);
            json = root.toString();
            Logger2.d(TAG, "result " + json);
        }
        catch(JSONException e)
        {
            // Any JSONException discards the partial array, and the method returns an empty string
            // instead of throwing.
            e.printStackTrace();
            json = "";
        }
        return json;
    }

    /**
     * Names the native callback as a void method taking an int, a String and two ints (JNI
     * descriptor form), then builds the CallController with a ServiceBinder as its listener.
     */
    public static MultiMeetingService create(Context context) {
        MultiMeetingService service = new MultiMeetingService(context);
        IMeetingNativeInterface.setMeetingCallBackParams(service, "onMeetingServiceCallback", "(ILjava/lang/String;II)V");
        service.innerService = new CallController(service);
        service.innerService.setListener(new ServiceBinder(service));
        return service;
    }

    /**
     * Only logs when remoteCallback is null. Otherwise requestCache is cleared first, and the
     * serial's pending entry is removed only after onMeetingText returns, so a RemoteException
     * leaves that entry in pendingRequests.
     */
    void dispatchMeetingError(int serial, int errorCode, String meetingNo)
    {
        if(remoteCallback == null)
        {
            Logger2.e(TAG , "notify remote error , IMeetingServiceCallback null");
        }else
        {
            try
            {
                if(requestCache != null)
                    requestCache.clear();
                remoteCallback.onMeetingText(serial, errorCode, meetingNo);
                Object args[] = new Object[2];
                args[0] = Integer.valueOf(errorCode);
                args[1] = meetingNo;
                Logger2.d(TAG, "onMultiMeetingCallback error %d meetingNo %s", args);
                pendingRequests.remove(Integer.valueOf(serial));

            }
            catch(RemoteException remoteException)
            {
                Logger2.e(TAG, remoteException, "get RemoteException on onMultiMeetingCallback");

            }

        }

    }

    // Long meeting numbers carry a prefix; keep only the part from index 14.
    private static String truncateMeetingNo(String meetingNo)
    {
        // Example: a 32-character number gives characters 14 to 29 (16 long), a 25-character one
        // gives 14 to 21 (8 long), and anything under 22 characters is returned unchanged.
        String result;
        if(meetingNo.length() >= 30)
            result = meetingNo.substring(14, 30);
        else
        if(meetingNo.length() >= 22)
            result = meetingNo.substring(14, 22);
        else
            result = meetingNo;
        return result;
    }

    public static String obtainVideo(boolean enable, String target)
    {
        return IMeetingNativeInterface.obtainVideo(enable, target);
    }

    /**
     * Only MEETING_MULTI_VOICE, MEETING_INTERCOM and MEETING_MULTI_VIDEO change runningType; any
     * other type leaves the previous value in place and only logs it.
     */
    private void updateRunningType(ECMeetingType meetingType)
    {
        if(meetingType == ECMeetingType.MEETING_MULTI_VOICE)
            runningType = RunningType.RUNNING_TYPE_CHAT_ROOM;
        else
        if(meetingType == ECMeetingType.MEETING_INTERCOM)
            runningType = RunningType.RUNNING_TYPE_INTERCOM;
        else
        if(meetingType == ECMeetingType.MEETING_MULTI_VIDEO)
            runningType = RunningType.RUNNING_TYPE_VIDEO_CONFERENCE;
        else {
            Object args[] = new Object[2];
            args[0] = meetingType;
            args[1] = runningType;
            Logger2.d(TAG, "put call service running error , meetingType %s , running type %s", args);
            return;
        }
        Object typeArgs[] = new Object[1];
        typeArgs[0] = runningType;
        Logger2.d(TAG, "put call service running type %s", typeArgs);
    }

    /**
     * Returns false with no side effects when there is no call service or the id is empty.
     * Otherwise it resets user data, stores a non-empty password and registers this service as the
     * meeting listener, and it succeeds only if makeCallWithType returns a non-empty call id.
     */
    private boolean requestServiceCall(final String meetingId, String meetingPassword,
                                       ECMeetingType meetingType) {
        if (callService == null || StringUtils.isEmpty(meetingId)) {
            return false;
        }
        UserDataManager.resetUserData();
        if (!StringUtils.isEmpty(meetingPassword)) {
            UserDataManager.setMeetingPassword(meetingPassword);
        }
        if (callService != null) {
            callService.setMeetingListener((MeetingListener) this);
        }
        String finalMeetingId = meetingId;
        if (!StringUtils.isEmpty(meetingId)) {
            // If StringResolver finds another id for this one, the call is placed to that id; an
            // empty lookup keeps the id as given.
            String cachedId = StringResolver.lookup(meetingId);
            Logger2.d(TAG, "query meeting original id from cache %s , after %s", meetingId, cachedId);
            if (!StringUtils.isEmpty(cachedId)) {
                finalMeetingId = cachedId;
            }
        }
        // Only MEETING_MULTI_VIDEO places a video call; every other type, intercom included,
        // places a voice call, and the runningType already set by the caller goes with it.
        ECCallType callType = (meetingType == ECMeetingType.MEETING_MULTI_VIDEO) ? ECCallType.VIDEO : ECCallType.VOICE;
        serviceCallId = callService.makeCallWithType(callType, finalMeetingId, runningType);
        return !StringUtils.isEmpty(serviceCallId);
    }

    /**
     * Returns false when there is no call id or no call service; a successful release nulls the
     * id, so a second call returns false.
     */
    final boolean releaseServiceCall()
    {
        boolean flag = true;
        if(StringUtils.isEmpty(serviceCallId) || callService == null)
        {
            flag = false;
        }else
        {
            callService.releaseCall(serviceCallId);
            serviceCallId = null;
        }
        return flag;
    }

    /**
     * Refuses with the same error result as joinMeeting when there is no call service or a call is
     * in progress. Otherwise runningType is set before the native create, and a request is
     * recorded only when the response's c() holds.
     */
    public final String createMultiMeeting(MeetingParams params, ECMeetingType meetingType)
    {
        String meetingName = StringUtils.nullToEmpty(params.a());
        String meetingPwd = StringUtils.nullToEmpty(params.d());
        String result = StringUtils.nullToEmpty(params.c());
        videoEnabled = params.h();

        if(callService != null && !callService.isCallInProgress())
        {
            updateRunningType(meetingType);

            String meetingPassword;
            // For MEETING_MULTI_VOICE a non-empty password is stored and the value returned by
            // setMeetingPassword is sent; other types send the password as given.
            if(!StringUtils.isEmpty(meetingPwd))
                if(meetingType == ECMeetingType.MEETING_MULTI_VOICE)
                    meetingPassword = UserDataManager.setMeetingPassword(meetingPwd);
                else
                    meetingPassword = meetingPwd;
            else
                meetingPassword = meetingPwd;
            // ordinal() + 1 turns the zero-based enum position into the native code, so the first
            // constant is sent as 1; params.f() gets the same shift.
            ab response = ab.a(IMeetingNativeInterface.createMultimediaMeeting(meetingType.ordinal() + 1, meetingName, meetingPassword, result, params.f().ordinal() + 1, params.b(), params.e(), params.g()));
            if(response.c())
                pendingRequests.put( response.b(), new PendingRequest(meetingType));
            result = response.d();
        } else
        {
            Object args[] = new Object[1];
            String runningTypeName;
            if(callService == null)
                runningTypeName = null;
            else
                runningTypeName = callService.getRunningTypeName();
            args[0] = runningTypeName;
            Logger2.e(TAG, "create multi meeting error , Call service in task %s", args);
            result = ab.a(170486);
        }
        return result;
    }


    /**
     * A null meeting number is sent as an empty string; the pending request keeps the meeting
     * type.
     */
    public final String queryMeetingMembers(String meetingNo, ECMeetingType meetingType)
    {
        String id = StringUtils.nullToEmpty(meetingNo);
        ab response = ab.a(IMeetingNativeInterface.queryMeetingMembers(meetingType.ordinal() + 1, id));
        if(response.c())
        {
            pendingRequests.put(response.b(), new PendingRequest(meetingType));
        }
        return response.d();
    }

    /**
     * The native flag is the inverse of remove; the pending request keeps the meeting number and
     * member instead of the type.
     */
    public final String deleteMember(String meetingNo, ECMeetingType meetingType, String member, boolean remove)
    {
        ab response = ab.a(IMeetingNativeInterface.deleteMemberMultiMediaMeeting(meetingType.ordinal() + 1, meetingNo, member, !remove));
        if(response.c())
        {
            pendingRequests.put(response.b(), new PendingRequest(meetingNo, member));
        }
        return response.d();
    }

    /**
     * Unlike createMultiMeeting this places a call through requestServiceCall; on success
     * meetingNo is set and serialNum becomes serviceCallId.hashCode(), which is also embedded in
     * the returned string.
     */
    public final  String joinMeeting(String meetingId, String meetingPwd, ECMeetingType meetingType)
    {
        String id = StringUtils.nullToEmpty(meetingId);
        String pwd = StringUtils.nullToEmpty(meetingPwd);

        if(callService != null && !callService.isCallInProgress())
        {
            // runningType is updated before the call is attempted and is not restored if
            // requestServiceCall fails.
            updateRunningType(meetingType);
            if(requestServiceCall(id, pwd, meetingType))
            {
                meetingNo = meetingId;
                serialNum = serviceCallId.hashCode();
                return ab.a((new StringBuilder()).append("retvalue:0, serialNum:").append(serialNum).toString()).d();
            }
        }
        // Reached when the service is missing or busy and also when the call could not be placed;
        // both cases return the same error result.
        Object args[] = new Object[1];
        String runningTypeName;
        if(callService == null)
            runningTypeName = null;
        else
            runningTypeName = callService.getRunningTypeName();
        args[0] = runningTypeName;
        Logger2.e(TAG, "join meeting error , Call service in task %s", args);
        return ab.a(170486);
    }

    /**
     * The pending request keeps only the ctrl flag, not the meeting number.
     */
    public final String controlInterphoneMic(boolean ctrl, String meetingNo)
    {
        String result;
        ab response = ab.a(IMeetingNativeInterface.controlInterphoneMic(ctrl,
				meetingNo));
        if (response.c()) {
            this.pendingRequests.put(response.b(), new PendingRequest(ctrl));
        }
        result = response.d();
        return result;
    }

    public final String createInterphoneMeeting(String members[])
    {
        String result;
        ab response;
        // Same busy check as createMultiMeeting, with the type fixed to MEETING_INTERCOM.
        if(callService == null || callService.isCallInProgress())
        {
            result = ab.a(170486);
        } else
        {
            updateRunningType(ECMeetingType.MEETING_INTERCOM);
            response = ab.a(IMeetingNativeInterface.createInterphoneMeeting(members));
            if(response.c())
                pendingRequests.put(response.b(), new PendingRequest(ECMeetingType.MEETING_INTERCOM));
            result = response.d();
        }
        return result;
    }

    /**
     * runningType is cleared first, so a later dispatchMeetingEvent returns false before it
     * reaches handlerThread, which is nulled at the end. Listeners, caches, ids and serialNum go
     * back to their initial values, and the handler's Looper is quit when it has one.
     */
    public final void release()
    {
        callService = null;
        runningType = null;
        if(innerService != null)
        {
            innerService.release();
            innerService = null;
        }
        if(requestCache != null)
            requestCache.clear();
        statusListener = null;
        remoteCallback = null;
        b = null;
        if(requestCache != null)
            pendingRequests.clear();
        meetingNo = null;
        serviceCallId = null;
        serialNum = -1;
        videoEnabled = true;
        if(handlerThread != null)
        {
            Looper looper = handlerThread.b();
            if(looper != null)
                looper.quit();
        }
        handlerThread = null;
    }

    /**
     * Registers this service as the manager's CallInterceptor; a null manager is only stored.
     */
    public final void setCallService(VoipCallManager voipCallManager)
    {
        callService = voipCallManager;
        if(callService != null)
            callService.setCallInterceptor(this);
    }

    /**
     * The callback also goes to the CallController while one exists; after release only the field
     * is set.
     */
    public final void setListener(MeetingMessageCallback messageCallback)
    {
        statusListener = messageCallback;
        if(innerService != null)
            innerService.setCallState(messageCallback);
    }

    public final void setRemoteCallback(MeetingServiceCallback serviceCallback)
    {
        remoteCallback = serviceCallback;
    }

    /**
     * While runningType is null, RUNNING_TYPE_NONE or RUNNING_TYPE_VoIP, this returns false; for
     * any other type it passes a MeetingEventTask to handlerThread.b and returns true.
     */
    @Override
    public final boolean dispatchMeetingEvent(int eventCode, int statusCode)
    {
        if(runningType != null && runningType != RunningType.RUNNING_TYPE_NONE && runningType != RunningType.RUNNING_TYPE_VoIP)
        {
            handlerThread.b(new MeetingEventTask(this, eventCode, statusCode));
            return true;
        }
        return false;
    }

    /**
     * The meeting type is only logged; the result depends solely on releaseServiceCall, so exiting
     * twice fails the second time.
     */
    public final boolean exitMeeting(ECMeetingType meetingType)
    {
        Logger2.d(TAG, "exit meeting type %s ", meetingType);
        if(releaseServiceCall())
        {
            Object successArgs[] = new Object[2];
            successArgs[0] = serviceCallId;
            successArgs[1] = runningType;
            Logger2.d(TAG, "exit meeting success mServiceCallId %s , mInnerCallRunningType %s", successArgs);
        } else
        {
            Object errorArgs[] = new Object[2];
            errorArgs[0] = serviceCallId;
            errorArgs[1] = callService;
            Logger2.e(TAG, "exit meeting error mServiceCallId %s , mCallServiceImpl %s ", errorArgs);
            return false;
        }
        return true;
    }

    /**
     * The pending request records the meeting number with a null member.
     */
    public final String dismissMeeting(String meetingNo, ECMeetingType meetingType)
    {
        ab response;
        response = ab.a(IMeetingNativeInterface.dismissMultiMediaMeeting(meetingType.ordinal() + 1, meetingNo));
        if(response.c())
        {
            pendingRequests.put(response.b(), new PendingRequest(meetingNo, null));
        }
        return response.d();
    }

    /**
     * Reports RUNNING_TYPE_NONE unless runningType is set and meetingNo is non-empty; only
     * joinMeeting sets meetingNo, so createMultiMeeting alone leaves this at NONE.
     */
    @Override
    public final RunningType getRunningType()
    {
        if(runningType == null || StringUtils.isEmpty(meetingNo))
            return RunningType.RUNNING_TYPE_NONE;
        else
            return runningType;
    }

    /**
     * Like queryMeetingMembers, except the meeting number is passed through without the
     * null-to-empty step.
     */
    public final String queryMeetings(String meetingNo, ECMeetingType meetingType)
    {
        ab response;
        response = ab.a(IMeetingNativeInterface.queryMultiMediaMeetings(meetingType.ordinal() + 1, meetingNo));
        if(response.c())
        {
            pendingRequests.put(response.b(), new PendingRequest(meetingType));
        }
        return response.d();

    }


}
