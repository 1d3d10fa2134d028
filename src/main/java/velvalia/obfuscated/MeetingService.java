package velvalia.obfuscated;

import android.os.IInterface;

import com.yuntongxun.ecsdk.core.setup.MeetingParams;

/**
 * Each method is served by MeetingServiceStub under a fixed transaction code. Arguments arrive in
 * the order they are read from the parcel, and String and array arguments may be null.
 */
public interface MeetingService extends IInterface {
    int checkMeetingAccess(String str, String str2, String str3);

    String getMeetingDetail(String str, String str2);

    String getMeetingHistory(boolean z, String str);

    String getMeetingIds(String[] strArr);

    String getMeetingInfo(String str, String str2, String str3);

    String getMeetingMembers(String str, String[] strArr, boolean z);

    int getMeetingStatus(String str);

    String getMeetingToken(String str, String str2);

    String getMeetingUrl(String str, String str2, String str3, boolean z);

    String getMeetingsState(boolean z, String str);

    String initMeeting(MeetingParams meetingParams, String str);

    boolean isMeetingActive(String str);

    void registerMessageCallback(MeetingMessageCallback meetingMessageCallback);

    void registerServiceCallback(MeetingServiceCallback meetingServiceCallback);

    String getMeetingSession(String sessionId, String meetingId);

    int startMeeting(String str, String str2, String name, String startTime, int str3);

    void unregisterServiceCallback(MeetingServiceCallback meetingServiceCallback);
}
