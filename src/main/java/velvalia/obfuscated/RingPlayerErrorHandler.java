package velvalia.obfuscated;

import android.media.MediaPlayer;

/**
 * A failed ring played through startPlayback ends like a finished one: the callback is told once.
 */
final class RingPlayerErrorHandler implements MediaPlayer.OnErrorListener
{
	final RingPlayer owner;

	RingPlayerErrorHandler(RingPlayer ringPlayer)
	{
		super();
		owner = ringPlayer;
	}

	public final boolean onError(MediaPlayer mediaPlayer, int what, int extra)
	{
		Logger2.error(RingPlayer.TAG, "ring error what %d extra %d", what, extra);
		if (owner.callback != null) {
			owner.callback.onComplete();
			owner.callback = null;
		}
		return true;
	}
}
