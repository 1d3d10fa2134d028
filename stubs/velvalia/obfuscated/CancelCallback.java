// Stand-in for the ECSDK's cancel callback (obfuscated in the SDK): cancel().
package velvalia.obfuscated;

public interface CancelCallback {
	void cancel();
}
