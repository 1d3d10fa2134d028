/*
 * Command that one broadcast replays against each registered VoIP callback.
 */
package velvalia.obfuscated;

import android.os.RemoteException;

interface BroadcastAction {
	public abstract void dispatch(VoIPServiceCallback callback)
			throws RemoteException;
}
