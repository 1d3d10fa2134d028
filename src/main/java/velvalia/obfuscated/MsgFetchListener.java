/*
 * Callback reporting a result code and a list of fetched messages.
 */
package velvalia.obfuscated;

import java.util.List;

public abstract interface MsgFetchListener extends Callback {
	public abstract void onMessagesFetched(int resultCode, List messages);
}
