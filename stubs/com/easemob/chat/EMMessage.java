// Stand-in for the easemob chat SDK's EMMessage: one chat message (type, direction, sender, receiver,
// time and body).
package com.easemob.chat;

import org.json.JSONObject;

public class EMMessage {

	public enum Type {
		TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public enum ChatType {
		Chat, GroupChat, ChatRoom
	}

	public Direct direct;
	private final Type type;
	private ChatType chatType = ChatType.Chat;
	private String from;
	private String to;
	private long msgTime;
	private MessageBody body;

	private EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
		this.msgTime = System.currentTimeMillis();
	}

	public static EMMessage createSendMessage(Type type) {
		return new EMMessage(type, Direct.SEND);
	}

	/**
	 * The copy that the receiver's side stores: same content and time, direction RECEIVE.
	 */
	EMMessage receivedCopy() {
		EMMessage copy = new EMMessage(type, Direct.RECEIVE);
		copy.chatType = chatType;
		copy.from = from;
		copy.to = to;
		copy.msgTime = msgTime;
		copy.body = body;
		return copy;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	void setFrom(String from) {
		this.from = from;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public MessageBody getBody() {
		return body;
	}

	/**
	 * Messages of this stand-in carry no extension attributes, so the default comes back.
	 */
	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		return defaultValue;
	}

	/**
	 * Messages of this stand-in carry no extension attributes, so none is found.
	 */
	public JSONObject getJSONObjectAttribute(String name) {
		return null;
	}
}
