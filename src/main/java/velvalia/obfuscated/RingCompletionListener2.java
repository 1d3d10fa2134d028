package velvalia.obfuscated;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Completion of the incoming ring: when it loops, the same ring is played again after the interval.
 */
final class RingCompletionListener2 implements MediaPlayer.OnCompletionListener
{
	final RingPlayer owner;
	final AssetFileDescriptor afd;
	final Uri uri;
	final long interval;
	final boolean loop;
	final int streamType;

	RingCompletionListener2(RingPlayer ringPlayer, AssetFileDescriptor afd, Uri uri, long interval, boolean loop, int streamType)
	{
		super();
		owner = ringPlayer;
		this.afd = afd;
		this.uri = uri;
		this.interval = interval;
		this.loop = loop;
		this.streamType = streamType;
	}

	public final void onCompletion(MediaPlayer mediaPlayer)
	{
		if (loop && owner.started) {
			owner.playbackTask = new CustomRingPlayer(owner, afd, uri, interval, loop, streamType);
			owner.handler.postDelayed(owner.playbackTask, interval);
		}
	}
}
