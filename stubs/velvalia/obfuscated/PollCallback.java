// Stand-in for the ECSDK's timer-tick callback (obfuscated in the SDK): onTick() says whether to keep going.
package velvalia.obfuscated;

public interface PollCallback {
	boolean onTick();
}
