package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Forwards recording events from a VoiceRecordStub to the stub's static ChatServiceCallback,
 * tagging each one with the owner's recordingSession. A RemoteException is printed and logged
 * rather than propagated.
 */
final class RecordingCallback implements RecordListener {
   final VoiceRecordStub owner;

   RecordingCallback(final VoiceRecordStub owner) {
      this.owner = owner;
   }

   @Override
   public final void onComplete() {
      try {
         VoiceRecordStub.callback.onError(this.owner.recordingSession);
         // finishRecording runs only if the remote call returned; after a RemoteException the
         // owner is not finished here.
         VoiceRecordStub.finishRecording(this.owner);
      } catch (RemoteException thrown) {
         RemoteException e = thrown;
         e.printStackTrace();
         Logger2.error(VoiceRecordStub.TAG, e, "get RemoteException onRecordingComplete");
      }
   }

   @Override
   public final void onAmplitude(final double amplitude) {
      try {
         VoiceRecordStub.callback.onRate(this.owner.recordingSession, amplitude);
      } catch (RemoteException thrown) {
         RemoteException e = thrown;
         e.printStackTrace();
         Logger2.error(VoiceRecordStub.TAG, e, "get RemoteException onRecordingAmplitude");
      }
   }

   @Override
   public final void onTimeout() {
      try {
         // Timeout reports the fixed value 60000 through onTimestamp, then finishes the same way
         // as onComplete.
         VoiceRecordStub.callback.onTimestamp(this.owner.recordingSession, 60000L);
         VoiceRecordStub.finishRecording(this.owner);
      } catch (RemoteException thrown) {
         RemoteException e = thrown;
         e.printStackTrace();
         Logger2.error(VoiceRecordStub.TAG, e, "get RemoteException onRecordingTimeOut");
      }
   }
}
