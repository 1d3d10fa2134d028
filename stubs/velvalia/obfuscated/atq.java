// Stand-in for the speech kit's transaction (the second speech engine's, obfuscated name atq): one
// recognition or synthesis; once cancelled it reports nothing more.
package velvalia.obfuscated;

import java.util.UUID;

public class atq {

	private final String sessionId = UUID.randomUUID().toString();
	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	boolean isCancelled() {
		return cancelled;
	}

	String getSessionId() {
		return sessionId;
	}
}
