package velvalia.obfuscated;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

/**
 * Plays the incoming ring once more, for RingCompletionListener2.
 */
final class CustomRingPlayer implements Runnable
{
	final RingPlayer owner;
	final AssetFileDescriptor afd;
	final Uri uri;
	final long interval;
	final boolean loop;
	final int streamType;

	CustomRingPlayer(RingPlayer ringPlayer, AssetFileDescriptor afd, Uri uri, long interval, boolean loop, int streamType)
	{
		super();
		owner = ringPlayer;
		this.afd = afd;
		this.uri = uri;
		this.interval = interval;
		this.loop = loop;
		this.streamType = streamType;
	}

	public final void run()
	{
		owner.startPlayWithVibrate(afd, uri, interval, loop, streamType);
	}
}
