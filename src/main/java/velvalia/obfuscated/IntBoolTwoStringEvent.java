/*
 * Carries the status, flag and two strings of one onMeetingEvent so CallbackBroadcaster can replay
 * it on each client.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

final class IntBoolTwoStringEvent
  implements ListenerNotifier
{
  final int status;
  final boolean flag;
  final String detail;
  final String text;
  final CallbackBroadcaster owner;

  IntBoolTwoStringEvent(CallbackBroadcaster owner, int status, boolean flag, String text, String detail)
  {
    this.owner = owner;
    this.status = status;
    this.flag = flag;
    this.text = text;
    this.detail = detail;
  }

  @Override
  public final void dispatch(MeetingServiceCallback callback)
    throws RemoteException
  {
    // Argument order is text before detail, matching the constructor.
    callback.onMeetingEvent(this.status, this.flag, this.text, this.detail);
  }
}
