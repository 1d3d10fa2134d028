/*
 * Describes a request waiting in MultiMeetingService.pendingRequests; each constructor fills one
 * kind of detail (a meeting type, a meeting number with member, or a mic flag) and leaves the
 * other fields null or false.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.ECMeetingType;

public final class PendingRequest
{

    ECMeetingType meetingType;
    String meetingNo;
    String member;
    boolean micControl;

    public PendingRequest(ECMeetingType meetingType)
    {
        this.meetingType = meetingType;
    }

    public PendingRequest(String meetingNo, String member)
    {
        this.meetingNo = meetingNo;
        this.member = member;
    }

    public PendingRequest(boolean micControl)
    {
        this.micControl = micControl;
    }
}
