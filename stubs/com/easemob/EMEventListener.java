// Stand-in for the easemob chat SDK's EMEventListener: receives the chat events it registered for.
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
