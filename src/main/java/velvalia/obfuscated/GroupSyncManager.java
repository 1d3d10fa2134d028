/*
 * Runs paged group and group-member queries: request type 26 selects groups and 27 selects
 * members. sendMessage clears the cache for the type and stores the group id, listener and
 * callback. queryPage then either sends a page request through the client, keyed by the cache's
 * last id, or, when there is no client or the cache shows no growth, answers at once from the
 * cache with code 200. Results reach callbacks through notifier runnables handed to threadHelper,
 * which also pass this object to the completion listener.
 */
package velvalia.obfuscated;

import java.util.List;

public class GroupSyncManager implements com.yuntongxun.ecsdk.o, com.yuntongxun.ecsdk.p, SessionApi {
	public static final String TAG = Logger2.getTag(GroupSyncManager.class);
	private com.yuntongxun.ecsdk.core.u client = null;
	private ResultCache groupCache;
	private ResultCache memberCache;
	/**
	 * Wraps the value returned by the last page request that queryPage sent.
	 */
	protected com.yuntongxun.ecsdk.core.ab syncResult = null;
	MsgFetchListener groupCallback;
	MsgSyncListener memberCallback;
	SessionApiAware completionListener;
	protected String groupId;
	private com.yuntongxun.ecsdk.platformtools.a threadHelper;
	protected com.yuntongxun.ecsdk.ECGroupType callback;

	public GroupSyncManager(
			com.yuntongxun.ecsdk.core.u client,
			com.yuntongxun.ecsdk.platformtools.a threadHelper, SessionApiAware completionListener
			) {
		this.client = client;
		this.threadHelper = threadHelper;
		this.completionListener = completionListener;
	}

	/**
	 * Any type other than 26 maps to the member cache, so type 5, for example, also creates a
	 * GroupMemberCache.
	 */
	private void ensureCache(int requestType) {
		if (requestType == 26) {
			if (groupCache == null) {
				groupCache = new GroupCache();
			}
		} else {

			if (memberCache == null) {
				memberCache = new GroupMemberCache();
			}
		}
	}

	/**
	 * Type 26 sends the cached list as the group result; every other type sends it as the member
	 * result.
	 */
	private void notifyResult(int requestType, int error) {
		List list = getCache(requestType).getList();

		if (requestType == 26) {
			dispatchResult(requestType, error, list, null);
			return;
		}

		dispatchResult(requestType, error, null, list);
	}

	/**
	 * Posts the result to the callback registered for the request type.
	 */
	private void dispatchResult(int requestType, int error,
			List groupResult, List memberResult) {
		Logger2.d(TAG, "[notifyGetResult] notify result , error: " + error
				+ " ,requestType:" + requestType);

		// The type must match a registered callback; otherwise the result is logged but not
		// delivered.
		if ((groupCallback != null) && (requestType == 26)) {
			threadHelper.a(new GroupResultNotifier(this, error, groupResult));
			return;
		}

		if ((memberCallback != null) && (requestType == 27)) {
			threadHelper.a(new MemberResultNotifier(this, error, memberResult));
			return;
		}
	}

	/**
	 * Query data page; falls back to the cached result when no request is sent.
	 */
	private boolean queryPage(int requestType) {

		String lastRequestId = null;

		// getCache creates a missing cache first.
		ResultCache cache = getCache(requestType);
		if (cache != null) {
			lastRequestId = cache.getLastRequestId();
		}

		Logger2.d(TAG, "[queryLastGroupId] local last requestId :"
				+ lastRequestId);

		boolean query = false;
		if (client == null) {
			query = false;
			Logger2.d(TAG, "[postQueryPageRequest] don't sync groups !");
		} else {
			ensureCache(requestType);
			// Worked case: after sendMessage's clearAll the mark is -1 and the list is null, so 0
			// > -1 sends the first page with a null last id and sets the mark to 0. A second call
			// with no growth finds 0 > 0 false and answers from the cache.
			if (getCache(requestType).hasNewData()) {
				if (requestType == 26) {
					// Requests up to 50 groups after lastRequestId, passing along the listener
					// given to sendMessage.
					this.syncResult=com.yuntongxun.ecsdk.core.ab.a(client.a(lastRequestId, 50, callback));
					Logger2.d(
							TAG,
							"[postQueryPageRequest] sync groups by last groupid: %s ",
									lastRequestId);
					query = true;
				} else if (requestType == 27) {
					// Requests up to 50 members of groupId after lastRequestId.
					this.syncResult=com.yuntongxun.ecsdk.core.ab.a(client.a(groupId, lastRequestId, 50));
					Logger2.d(
							TAG,
							"[postQueryPageRequest] sync group member by last groupid: %s  , request id %s",
							new Object[] { groupId, lastRequestId });
					query = true;
				} else {

					Logger2.e(TAG,
							"[postQueryPageRequest] request error , requestType: %d , requestId: %s"
							+ requestType, new Object[] { lastRequestId });

					query = false;
					Logger2.d(TAG,
							"[postQueryPageRequest] don't sync groups !");
				}
			} else {
				query = false;
				Logger2.d(TAG, "[postQueryPageRequest] don't sync groups !");
			}

		}

		// When nothing is sent, a registered callback is still answered, with the cached list and
		// code 200.
		if (!query) {
			Logger2.d(TAG, "[queryCommandInner] get result from cache.");
			notifyResult(requestType, 200);
		}

		return query;
	}

	/**
	 * Creates the cache on demand; type 26 picks the group cache and any other type picks the
	 * member cache.
	 */
	private ResultCache getCache(int requestType) {
		ensureCache(requestType);
		return (requestType == 26) ? groupCache : memberCache;
	}

	@Override
	public final void reset() {
		if (groupCache != null) {
			groupCache.release();
			groupCache = null;
		}
		if (memberCache != null) {
			memberCache.release();
			memberCache = null;
		}
		groupCallback = null;
		memberCallback = null;
	}

	@Override
	public final void sendMessage(int requestType, String messageId,
					com.yuntongxun.ecsdk.ECGroupType listener,
			Callback callback) {
		try {
			// clearAll resets the paging mark, so the following queryPage sends a fresh first page
			// whenever a client exists; failures here are printed and ignored.
			getCache(requestType).clearAll();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		groupId = messageId;
		this.callback=listener;
		// callback must be a MsgFetchListener for type 26 and a MsgSyncListener for type 27, or
		// the cast throws ClassCastException.
		if (requestType == 26) {
			groupCallback = (MsgFetchListener) callback;
			queryPage(requestType);
		} else if (requestType == 27) {
			memberCallback = (MsgSyncListener) callback;
			queryPage(requestType);
		} else {
			// Unknown types have still had their cache cleared and groupId stored above, but no
			// query runs.
			Logger2.e(TAG,
			"[queryCommand] handle request error , requestType :"
					+ requestType);
		}
	}

	@Override
	public final void sendRequest(String sessionId, Callback callback) {
		// Shortcut for a member query of the given group id, with no listener.
		sendMessage(27, sessionId, null, callback);
	}
}
