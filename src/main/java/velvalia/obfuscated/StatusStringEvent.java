/*
 * Carries the status, code and text of one onMeetingText event so CallbackBroadcaster can replay
 * it on each client.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class StatusStringEvent
  implements ListenerNotifier
{
  final int code;
  final String text;
  final int status;
  final CallbackBroadcaster owner;

  StatusStringEvent(CallbackBroadcaster owner, int status, int code, String text)
  {
    this.owner = owner;
    this.status = status;
    this.code = code;
    this.text = text;
  }

  @Override
  public final void dispatch(MeetingServiceCallback callback)
    throws RemoteException
  {
    // A RemoteException here is caught per client in broadcast.
    callback.onMeetingText(this.status, this.code, this.text);
  }
}
