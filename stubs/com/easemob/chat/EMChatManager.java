// Stand-in for the easemob chat SDK's EMChatManager. Everything happens in this process, with no chat
// server: the chat accounts are those that the app's backend (its stand-in, com.renbetia.backend)
// issued at login or registration, login checks the pair with it, and each account keeps its own
// conversations. A sent message is stored in the sender's conversation with the receiver and,
// received, in the receiver's conversation with the sender; then the new-message event goes to the
// listeners. Callbacks run on the calling thread.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMNotifierEvent.Event;
import com.easemob.EMEventListener;
import com.renbetia.backend.BackendServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	/** Error code handed to EMCallBack.onError for an unknown user or a wrong password. */
	public static final int ERROR_INVALID_PASSWORD_USERNAME = 202;
	/** Error code for a message sent while nobody is logged in. */
	public static final int ERROR_NOT_LOGGED_IN = 201;

	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, Hashtable<String, EMConversation>> conversationsByUser = new HashMap<String, Hashtable<String, EMConversation>>();
	private final Map<EMEventListener, List<Event>> eventListeners = new LinkedHashMap<EMEventListener, List<Event>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final List<ChatRoomChangeListener> chatRoomListeners = new ArrayList<ChatRoomChangeListener>();
	private final EMChatOptions chatOptions = new EMChatOptions();
	private String currentUser;
	private String currentUserNick;
	private String gcmProjectNumber;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(String username, String password, EMCallBack callback) {
		boolean issued = BackendServer.get().checkChatAccount(username, password);
		synchronized (this) {
			currentUser = issued ? username : null;
		}
		if (!issued) {
			callback.onError(ERROR_INVALID_PASSWORD_USERNAME, "invalid user or password");
			return;
		}
		callback.onSuccess();
		for (EMConnectionListener listener : new ArrayList<EMConnectionListener>(connectionListeners)) {
			listener.onConnected();
		}
	}

	public void logout(EMCallBack callback) {
		synchronized (this) {
			currentUser = null;
			currentUserNick = null;
		}
		if (callback != null) {
			callback.onSuccess();
		}
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	/**
	 * Conversations are kept in memory, so there is nothing to load.
	 */
	public void loadAllConversations() {
	}

	public synchronized boolean updateCurrentUserNick(String nick) {
		if (currentUser == null) {
			return false;
		}
		currentUserNick = nick;
		return true;
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public void setGCMProjectNumber(String number) {
		gcmProjectNumber = number;
	}

	public String getIncomingCallBroadcastAction() {
		return "com.easemob.chat.incoming_call";
	}

	/**
	 * There are no calls in this stand-in, so there is never one to end.
	 */
	public void endCall() {
	}

	/**
	 * The logged-in account's conversations, keyed by the other side's user name (empty when nobody is
	 * logged in).
	 */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		if (currentUser == null) {
			return new Hashtable<String, EMConversation>();
		}
		return conversationsOf(currentUser);
	}

	public synchronized EMConversation getConversation(String username) {
		return conversationOf(currentUser, username);
	}

	public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		EMConversation removed;
		synchronized (this) {
			removed = currentUser == null ? null : conversationsOf(currentUser).remove(username);
		}
		if (removed != null) {
			notifyListeners(new EMNotifierEvent(Event.EventConversationListChanged, null));
		}
		return removed != null;
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		synchronized (this) {
			if (currentUser == null) {
				message = null;
			} else {
				message.setFrom(currentUser);
				conversationOf(currentUser, message.getTo()).addMessage(message);
				if (!currentUser.equals(message.getTo())) {
					conversationOf(message.getTo(), currentUser).addMessage(message.receivedCopy());
				}
			}
		}
		if (message == null) {
			callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
			return;
		}
		callback.onSuccess();
		notifyListeners(new EMNotifierEvent(Event.EventNewMessage, message));
	}

	/**
	 * Listens to every event. Registering a listener again replaces its earlier event list.
	 */
	public synchronized void registerEventListener(EMEventListener listener) {
		eventListeners.put(listener, Arrays.asList(Event.values()));
	}

	public synchronized void registerEventListener(EMEventListener listener, Event[] events) {
		eventListeners.put(listener, Arrays.asList(events));
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	public synchronized void addConnectionListener(EMConnectionListener listener) {
		if (!connectionListeners.contains(listener)) {
			connectionListeners.add(listener);
		}
	}

	public synchronized void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public synchronized void addChatRoomChangeListener(ChatRoomChangeListener listener) {
		chatRoomListeners.add(listener);
	}

	private void notifyListeners(EMNotifierEvent event) {
		List<EMEventListener> targets = new ArrayList<EMEventListener>();
		synchronized (this) {
			for (Map.Entry<EMEventListener, List<Event>> entry : eventListeners.entrySet()) {
				if (entry.getValue().contains(event.getEvent())) {
					targets.add(entry.getKey());
				}
			}
		}
		for (EMEventListener listener : targets) {
			listener.onEvent(event);
		}
	}

	private Hashtable<String, EMConversation> conversationsOf(String owner) {
		Hashtable<String, EMConversation> conversations = conversationsByUser.get(owner);
		if (conversations == null) {
			conversations = new Hashtable<String, EMConversation>();
			conversationsByUser.put(owner, conversations);
		}
		return conversations;
	}

	private EMConversation conversationOf(String owner, String username) {
		Hashtable<String, EMConversation> conversations = conversationsOf(owner);
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username, false);
			conversations.put(username, conversation);
		}
		return conversation;
	}
}
