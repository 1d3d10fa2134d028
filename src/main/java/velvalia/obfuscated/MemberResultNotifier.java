package velvalia.obfuscated;

import java.util.List;

/**
 * Runs through the thread helper. It hands a member page to the owner's listener and then gives
 * the owner to the completion listener. The listener is read when this runs, not when it is
 * posted.
 */
final class MemberResultNotifier implements Runnable {
	MemberResultNotifier(GroupSyncManager owner, int error, List memberResult) {
      this.owner = owner;
		this.resultCode = error;
		this.resultList = memberResult;
	}

	public final void run() {
	  owner.memberCallback.onMessagesSynced(resultCode,
	      resultList);
		if (owner.completionListener != null) {
		  owner.completionListener.setSessionApi(owner);
		}
	}
	final int resultCode;
	final List resultList;
	final GroupSyncManager owner;
}
