/*
 * Callback that RingPlayer's startPlayback invokes when playback setup fails.
 */
package velvalia.obfuscated;

public interface RingCompletionListener
{
	public abstract void onComplete();
}
