package velvalia.obfuscated;

import android.media.MediaPlayer;

/**
 * Tells the ring player's callback, once, that a ring played through startPlayback has finished.
 */
final class RingCompletionHandler implements MediaPlayer.OnCompletionListener
{
	final RingPlayer owner;

	RingCompletionHandler(RingPlayer ringPlayer)
	{
		super();
		owner = ringPlayer;
	}

	public final void onCompletion(MediaPlayer mediaPlayer)
	{
		if (owner.callback != null) {
			owner.callback.onComplete();
			owner.callback = null;
		}
	}
}
