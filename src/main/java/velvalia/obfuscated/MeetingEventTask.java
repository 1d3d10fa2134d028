/*
 * Carries one event code and status from MultiMeetingService.dispatchMeetingEvent and, when run,
 * acts on that service's shared fields: codes 4 and 5 report a waiting join error and may drop the
 * call, code 6 tears the meeting down, and any other code does nothing.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.core.jni.IMeetingNativeInterface;

final class MeetingEventTask implements Runnable {

    final MultiMeetingService service;
    final int eventCode;
    final int statusCode;

    MeetingEventTask(MultiMeetingService meetingService, int eventCode, int statusCode) {
        super();
        service = meetingService;
        this.eventCode = eventCode;
        this.statusCode = statusCode;

    }

    @Override
    public final void run() {
        // serialNum is reset to -1 after reporting, so a join error reaches the remote callback at
        // most once; the call is released for any status other than 200, even when no serial was
        // waiting.
        if (eventCode == 4 || eventCode == 5) {
            if (service.serialNum != -1) {
                service.dispatchMeetingError(service.serialNum, statusCode, service.meetingNo);
                service.serialNum = -1;
            }
            if (statusCode != 200) {
                service.releaseServiceCall();
            }
        } else if (eventCode == 6) {
            boolean removed = UserDataManager.removeMeetingPassword();
            Object args[] = new Object[1];
            args[0] = Boolean.valueOf(removed);
            Logger2.d(MultiMeetingService.TAG , "del meeting secret key result %b", args);
            if (service.callService != null) {
                service.callService.setMeetingListener(null);
            }
            service.meetingNo = null;
            int ret = IMeetingNativeInterface.releaseVideoConference();
            Object releaseArgs[] = new Object[1];
            releaseArgs[0] = Integer.valueOf(ret);
            Logger2.d(MultiMeetingService.TAG , "release meeting ret %d ", releaseArgs);
        }
    }
}
