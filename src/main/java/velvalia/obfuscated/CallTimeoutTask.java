/*
 * Ring-completion callback that releases the call it was created with once the tone started in
 * handleCallState finishes; a null entry does nothing.
 */
package velvalia.obfuscated;

final class CallTimeoutTask implements RingCompletionListener {

    final VoipCallManager owner;
    final CallEntry call;

    CallTimeoutTask(VoipCallManager manager, CallEntry callEntry) {
        owner = manager;
        call = callEntry;
    }

    @Override
    public final void onComplete() {
        if (call != null) {
            owner.onCallReleased(call.callId);
        }
    }

}
