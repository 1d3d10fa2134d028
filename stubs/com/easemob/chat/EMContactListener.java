// Stand-in for the easemob chat SDK's EMContactListener: told when contacts are added.
package com.easemob.chat;

import java.util.List;

public interface EMContactListener {
	void onContactAdded(List<String> usernames);
}
