/*
 * Remote meeting-service contract whose calls MeetingServiceStub decodes, one transaction code per
 * method, from 1 to 17. Methods return a string, an int, a boolean or nothing. Callers also
 * register MeetingServiceCallback and MeetingMessageCallback objects through it to receive events
 * back.
 */
package velvalia.obfuscated;

import android.os.IInterface;

import com.yuntongxun.ecsdk.core.setup.MeetingParams;

public interface MeetingService extends IInterface {
    int checkMeetingAccess(String meetingNo, String meetingPwd, String account);

    String getMeetingDetail(String meetingType, String meetingNo);

    String getMeetingHistory(boolean flag, String meetingNo);

    String getMeetingIds(String[] members);

    String getMeetingInfo(String meetingNo, String member, String meetingType);

    String getMeetingMembers(String meetingNo, String[] members, boolean nonVoip);

    int getMeetingStatus(String account);

    String getMeetingToken(String meetingNo, String meetingType);

    String getMeetingUrl(String meetingType, String meetingNo, String member, boolean remove);

    String getMeetingsState(boolean enable, String meetingNo);

    String initMeeting(MeetingParams meetingParams, String meetingType);

    boolean isMeetingActive(String meetingType);

    /**
     * Unlike the service callback, the message callback has only a register method in this
     * contract.
     */
    void registerMessageCallback(MeetingMessageCallback meetingMessageCallback);

    void registerServiceCallback(MeetingServiceCallback meetingServiceCallback);

    String getMeetingSession(String meetingNo, String meetingType);

    /**
     * The port is the only int argument; the stub reads it after the four strings.
     */
    int startMeeting(String meetingNo, String meetingPwd, String account, String ip, int port);

    void unregisterServiceCallback(MeetingServiceCallback meetingServiceCallback);
}
