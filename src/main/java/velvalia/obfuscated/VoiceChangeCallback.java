package velvalia.obfuscated;

import android.os.RemoteException;

/**
 * Implements a(int, int) from the library's jni package by forwarding both ints as onAdd to
 * VoiceRecordStub's static ChatServiceCallback. A RemoteException is logged instead of thrown.
 */
final class VoiceChangeCallback implements com.yuntongxun.ecsdk.core.jni.a {
   final VoiceRecordStub owner;

   VoiceChangeCallback(final VoiceRecordStub owner) {
      this.owner = owner;
   }

   @Override
   public final void a(final int first, final int second) {
      try {
         VoiceRecordStub.callback.onAdd(first, second);
      } catch (RemoteException thrown) {
         RemoteException e = thrown;
         Logger2.error(VoiceRecordStub.TAG, e, "get RemoteException on changeVoice ");
      }
   }
}
