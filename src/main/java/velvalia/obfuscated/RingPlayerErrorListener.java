package velvalia.obfuscated;

import android.media.MediaPlayer;

/**
 * Logs an error of the incoming ring; the ring stops and the vibration goes on until stop().
 */
final class RingPlayerErrorListener implements MediaPlayer.OnErrorListener
{
	final RingPlayer owner;

	RingPlayerErrorListener(RingPlayer ringPlayer)
	{
		super();
		owner = ringPlayer;
	}

	public final boolean onError(MediaPlayer mediaPlayer, int what, int extra)
	{
		Logger2.error(RingPlayer.TAG, "incoming ring error what %d extra %d", what, extra);
		return true;
	}
}
