// Stand-in for the easemob chat SDK's EMContactManager: each account's contacts and black list, kept in
// this process. Adding a contact takes effect at once (the other side is not asked).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();

	private final Map<String, List<String>> contacts = new HashMap<String, List<String>>();
	private final Map<String, List<String>> blackLists = new HashMap<String, List<String>>();
	private EMContactListener contactListener;

	public static EMContactManager getInstance() {
		return instance;
	}

	public void setContactListener(EMContactListener listener) {
		this.contactListener = listener;
	}

	/**
	 * Adds a contact to the logged-in account; the listener hears of it.
	 */
	public void addContact(String username, String reason) {
		String owner = EMChatManager.getInstance().getCurrentUser();
		if (owner == null) {
			throw new IllegalStateException("not logged in");
		}
		List<String> added = new ArrayList<String>();
		synchronized (this) {
			List<String> list = listOf(contacts, owner);
			if (!list.contains(username)) {
				list.add(username);
				added.add(username);
			}
		}
		if (contactListener != null && !added.isEmpty()) {
			contactListener.onContactAdded(added);
		}
	}

	public synchronized List<String> getContactUserNames() {
		return new ArrayList<String>(listOf(contacts, EMChatManager.getInstance().getCurrentUser()));
	}

	public synchronized List<String> getBlackListUsernames() {
		return new ArrayList<String>(listOf(blackLists, EMChatManager.getInstance().getCurrentUser()));
	}

	private static List<String> listOf(Map<String, List<String>> map, String owner) {
		List<String> list = map.get(owner);
		if (list == null) {
			list = new ArrayList<String>();
			map.put(owner, list);
		}
		return list;
	}
}
