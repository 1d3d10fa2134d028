/*
 * Holds one call's direction, type, party ids, id and start time for VoipCallManager; reset clears
 * the ids and direction and restores VOICE but keeps startTime and owner.
 */
package velvalia.obfuscated;

public final class CallEntry {

    final VoipCallManager owner;
    public boolean isIncoming;
    public com.yuntongxun.ecsdk.ECCallType callType;
    public String callerId;
    public String calledNumber;
    public String callId;
    public long startTime;

    public CallEntry(VoipCallManager manager) {
        owner = manager;
        isIncoming = false;
    }

    public final void reset() {
        isIncoming = false;
        callType = com.yuntongxun.ecsdk.ECCallType.VOICE;
        callerId = null;
        calledNumber = null;
        callId = null;
    }

}
