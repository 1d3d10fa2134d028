/*
 * Same paging cache as for groups, but holding group members: the size mark detects growth, and
 * the last member's key is where the next page resumes.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberCache implements ResultCache {
	private static final String TAG = Logger2.getTag(GroupMemberCache.class);

	/**
	 * Starts below zero, so the first check returns true even on an empty list; for example, size
	 * 0 > -1.
	 */
	private int lastSize = -1;

	private List members = new ArrayList();

		public final boolean hasNewData() {
			int newSize = 0;
			if ((members != null) && (!members.isEmpty())) {
				newSize = members.size();
			}

			boolean isNew = newSize > lastSize;

			lastSize = newSize;

			return isNew;
		}

		public final String getLastRequestId() {
			String requestId = null;

			if ((members != null) && (!members.isEmpty())) {
				requestId = ((ECGroupMember) members.get(members.size() - 1)).a();
				Logger2.d(TAG, "[getLastRequestId] request id :" + requestId);
			}

			return requestId;
		}

		public final void clearAll() {
			lastSize = -1;
			if (members != null)
				members.clear();
			members = null;
			Logger2.d(TAG, "[dellAllCache] clear cache .");
		}

		public final List getList() {
			return members;
		}

		public final void release() {
			if (members != null) {
				members.clear();
			}
			members = null;
		}

}
