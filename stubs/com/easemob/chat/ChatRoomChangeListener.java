// Stand-in for the easemob chat SDK's ChatRoomChangeListener. This stand-in has no chat rooms, so it
// never calls one.
package com.easemob.chat;

public interface ChatRoomChangeListener {
}
