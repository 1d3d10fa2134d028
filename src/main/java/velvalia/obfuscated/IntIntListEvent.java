/*
 * Carries the status, code and member list of one onMeetingMembers event so CallbackBroadcaster
 * can replay it on each client.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

import java.util.List;

final class IntIntListEvent
  implements ListenerNotifier
{
  final int code;
  final List items;
  final int status;
  final CallbackBroadcaster owner;

  IntIntListEvent(CallbackBroadcaster owner, int status, int code, List items)
  {
    this.owner = owner;
    this.status = status;
    this.code = code;
    this.items = items;
  }

  @Override
  public final void dispatch(MeetingServiceCallback callback)
    throws RemoteException
  {
    // The same list reference goes to every client.
    callback.onMeetingMembers(this.status, this.code, this.items);
  }
}
