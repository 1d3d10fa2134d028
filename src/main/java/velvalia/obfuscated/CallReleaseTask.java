/*
 * Deferred release step posted by VoipCallManager.releaseCall. When it runs, it releases whichever
 * call is current at that moment by its id, or only logs an error when there is no current call or
 * its id is empty.
 */
package velvalia.obfuscated;

final class CallReleaseTask implements Runnable{

    final VoipCallManager owner;

    CallReleaseTask(VoipCallManager manager){
        owner = manager;
    }

    @Override
    public final void run() {
        if (owner.currentCall != null && !StringUtils.isEmpty(owner.currentCall.callId)) {
            Logger2.verbose(VoipCallManager.LOG_TAG, "onCallRelease delayMillis over 11s .");
            owner.onCallReleased(owner.currentCall.callId);
        } else {
            Logger2.error(VoipCallManager.LOG_TAG, "onCallRelease delayMillis over 11s error call id null.");
        }
    }
}
