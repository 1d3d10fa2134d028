/*
 * Carries the status, code and QueryResult of one onQueryResult event so CallbackBroadcaster can
 * replay it on each client.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.QueryResult;

final class IntIntQueryResultErrorEvent
  implements ListenerNotifier
{
  final int code;
  final QueryResult result;
  final int status;
  final CallbackBroadcaster owner;

  IntIntQueryResultErrorEvent(CallbackBroadcaster owner, int status, int code, QueryResult result)
  {
    this.owner = owner;
    this.status = status;
    this.code = code;
    this.result = result;
  }

  @Override
  public final void dispatch(MeetingServiceCallback callback) throws RemoteException {
    // The same result object goes to every client in the broadcast.
    callback.onQueryResult(this.status, this.code, this.result);
  }
}
