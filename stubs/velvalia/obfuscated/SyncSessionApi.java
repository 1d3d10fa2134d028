// Stand-in for the ECSDK's sync-session interface (obfuscated in the SDK): start and destroy.
package velvalia.obfuscated;

public interface SyncSessionApi {
	void start();
	void destroy();
}
