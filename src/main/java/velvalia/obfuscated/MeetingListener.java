/*
 * Lets a meeting component claim call events before VoipCallManager handles them itself.
 */
package velvalia.obfuscated;

public interface MeetingListener {

    /**
     * Read by syncRunningType when a call is released.
     */
    public abstract RunningType getRunningType();

    /**
     * A true return stops all further handling of the event in VoipCallManager, including ring
     * tones.
     */
    public abstract boolean dispatchMeetingEvent(int meetingEventStatus, int reasonCode);
}
