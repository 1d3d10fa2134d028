/*
 * Callback reporting a result code and a list of synced messages.
 */
package velvalia.obfuscated;

import java.util.List;

public interface MsgSyncListener extends Callback {
	public void onMessagesSynced(int resultCode, List messages);
}
