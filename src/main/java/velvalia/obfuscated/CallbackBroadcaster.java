/*
 * Fans each meeting callback out to every client in the current CoreServiceStub's callback list.
 * Each on* method packs its arguments into a ListenerNotifier event, and broadcast walks the list
 * so that event can call the method of the same name on each client.
 */
package velvalia.obfuscated;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;

import java.util.List;

final class CallbackBroadcaster extends MeetingServiceCallbackStub
{
  /**
   * Synchronized so that broadcasts on this object never overlap, because RemoteCallbackList
   * allows only one broadcast at a time and a second beginBroadcast before finishBroadcast throws
   * IllegalStateException.
   */
  private synchronized void broadcast(ListenerNotifier listenerNotifier)
  {
    // Reads the list through the static instance, so events are dropped silently before any stub
    // exists or after release clears it.
    RemoteCallbackList cbl = CoreServiceStub.instance == null ? null : CoreServiceStub.instance.callbacks;
    if (cbl != null)
    {
      // beginBroadcast takes a snapshot of the registered clients, so count stays fixed for this
      // pass even if clients register or die meanwhile.
      int count = cbl.beginBroadcast();
      try
      {
        for (int i = 0; i < count; i++) {
          // Errors are caught for each client, so one failing or dead client does not stop
          // delivery to the clients after it.
          try {
            listenerNotifier.dispatch((MeetingServiceCallback)cbl.getBroadcastItem(i));
          } catch (RemoteException e) {
            Logger2.logException(CoreServiceStub.TAG, e, "Caught RuntimeException in broadcast", e);
          } catch (RuntimeException e) {
            Logger2.logException(CoreServiceStub.TAG, e, "Caught RuntimeException in broadcast", e);
          }
        }
      }
      finally
      {
        // finishBroadcast must run even after a throw, or the next beginBroadcast on this list
        // would fail.
        cbl.finishBroadcast();
      }
    }
  }

  @Override
  public final void onQueryResult(int status, int code, QueryResult result)
  {
    broadcast(new IntIntQueryResultErrorEvent(this, status, code, result));
  }

  @Override
  public final void onMeetingText(int status, int code, String text)
  {
    broadcast(new StatusStringEvent(this, status, code, text));
  }

  @Override
  public final void onMeetingMembers(int status, int code, List items)
  {
    broadcast(new IntIntListEvent(this, status, code, items));
  }

  @Override
  public final void onMeetingFlag(int status, int code, boolean flag)
  {
    broadcast(new IntIntBoolEvent(this, status, code, flag));
  }

  @Override
  public final void onMeetingFlagText(int status, int code, boolean flag, String text)
  {
    broadcast(new IntIntBoolStringEvent(this, status, code, flag, text));
  }

  @Override
  public final void onMeetingEvent(int status, boolean flag, String text, String detail)
  {
    broadcast(new IntBoolTwoStringEvent(this, status, flag, text, detail));
  }

  @Override
  public final void onQueryDone(int status, int code, QueryResult result)
  {
    broadcast(new IntIntQueryResultEvent(this, status, code, result));
  }

  @Override
  public final void onMeetingNotice(int status, int code, String text)
  {
    broadcast(new ErrorStringEvent(this, status, code, text));
  }

  @Override
  public final void onMeetingWarning(int status, int code, String text)
  {
    broadcast(new WarningStringEvent(this, status, code, text));
  }

  @Override
  public final void onMeetingFailure(int status, int code, String text)
  {
    broadcast(new NoticeStringEvent(this, status, code, text));
  }
}
