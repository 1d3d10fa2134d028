/*
 * Carries the status, code, flag and text of one onMeetingFlagText event so CallbackBroadcaster
 * can replay it on each client.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class IntIntBoolStringEvent
  implements ListenerNotifier
{
  final int code;
  final boolean flag;
  final String text;
  final int status;
  final CallbackBroadcaster owner;

  IntIntBoolStringEvent(CallbackBroadcaster owner, int status, int code, boolean flag, String text)
  {
    this.owner = owner;
    this.status = status;
    this.code = code;
    this.flag = flag;
    this.text = text;
  }

  @Override
  public final void dispatch(MeetingServiceCallback callback)
    throws RemoteException
  {
    // A RemoteException here is caught per client in broadcast.
    callback.onMeetingFlagText(this.status, this.code, this.flag, this.text);
  }
}
