// Stand-in for the easemob chat SDK's EMGroupManager: the groups known in this process (the app creates
// none, so lookups find nothing unless a group was added here).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();

	private final Hashtable<String, EMGroup> groups = new Hashtable<String, EMGroup>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	/**
	 * Groups live in memory here, so there is nothing to load.
	 */
	public void loadAllGroups() {
	}

	public EMGroup getGroup(String groupId) {
		return groupId == null ? null : groups.get(groupId);
	}

	public List<EMGroup> getAllGroups() {
		return new ArrayList<EMGroup>(groups.values());
	}
}
