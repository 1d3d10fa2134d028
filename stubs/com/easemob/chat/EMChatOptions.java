// Stand-in for the easemob chat SDK's EMChatOptions: chat settings kept in memory.
package com.easemob.chat;

public class EMChatOptions {
	private boolean chatroomOwnerLeaveAllowed;

	public void allowChatroomOwnerLeave(boolean allowed) {
		chatroomOwnerLeaveAllowed = allowed;
	}
}
