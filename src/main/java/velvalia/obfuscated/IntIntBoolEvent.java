/*
 * Carries the status, code and flag of one onMeetingFlag event so CallbackBroadcaster can replay
 * it on each client.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class IntIntBoolEvent
  implements ListenerNotifier
{
  final int code;
  final boolean flag;
  final int status;
  final CallbackBroadcaster owner;

  IntIntBoolEvent(CallbackBroadcaster owner, int status, int code, boolean flag)
  {
    this.owner = owner;
    this.status = status;
    this.code = code;
    this.flag = flag;
  }

  @Override
  public final void dispatch(MeetingServiceCallback callback)
    throws RemoteException
  {
    // A RemoteException here is caught per client in broadcast.
    callback.onMeetingFlag(this.status, this.code, this.flag);
  }
}
