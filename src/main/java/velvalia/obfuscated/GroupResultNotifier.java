/*
 * Runnable that hands one group-fetch result to the owner's group callback, then passes the owner
 * to its completion listener, if any.
 */
package velvalia.obfuscated;

import java.util.List;

final class GroupResultNotifier implements Runnable {
	GroupResultNotifier(GroupSyncManager owner, int error, List groupResult) {
      this.owner = owner;
		this.resultCode = error;
		this.resultList = groupResult;
	}

	public final void run() {
	  // The callback is read from the owner when run executes, not when this object is built.
	  owner.groupCallback.onMessagesFetched(resultCode,
	      resultList);
		if (owner.completionListener != null) {
		  owner.completionListener.setSessionApi(owner);
		}
	}
	final int resultCode;
	final List resultList;
	final GroupSyncManager owner;
}
