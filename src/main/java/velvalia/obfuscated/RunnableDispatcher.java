/*
 * Contract for pairing a Runnable key with a HandlerCallback; CcpHandler stores each pair with a
 * weak reference.
 */
package velvalia.obfuscated;

public interface RunnableDispatcher {

	void register(Runnable runnable, HandlerCallback callback);
	void unregister(Runnable runnable, HandlerCallback callback);
}
