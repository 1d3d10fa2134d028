/*
 * Holds one list of group results for paged syncing. hasNewData reports whether the list grew
 * since the previous check, and getLastRequestId gives the key of the last entry to resume from.
 * clearAll and release both drop the list, but only clearAll also resets the size mark.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.im.ECGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupCache implements ResultCache {
	private static final String TAG = Logger2.getTag(GroupCache.class);

	private List groups = new ArrayList();

	/**
	 * Starts at -1 so that the first check still counts as new, even on an empty list.
	 */
	private int lastSize = -1;

		public final boolean hasNewData() {
			int newSize = 0;
			if ((groups != null) && (!groups.isEmpty())) {
				newSize = groups.size();
			}

			boolean isNew = newSize > lastSize;

			lastSize = newSize;

			return isNew;
		}

		public final String getLastRequestId() {
			String requestId = null;

			if ((groups != null) && (!groups.isEmpty())) {
				requestId = ((ECGroup) groups.get(groups.size() - 1)).a();
				Logger2.d(TAG, "[getLastRequestId] request id :" + requestId);
			}

			return requestId;
		}

		public final void clearAll() {
			lastSize = -1;
			if (groups != null)
				groups.clear();
			groups = null;
			Logger2.d(TAG, "[dellAllCache] clear cache .");
		}

		public final List getList() {
			return groups;
		}

		public final void release() {
			if (groups != null) {
				groups.clear();
			}
			groups = null;
		}

}
