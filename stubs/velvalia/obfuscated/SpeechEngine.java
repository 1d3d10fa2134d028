// Stand-in for the speech kit's session (the second speech engine): recognition and synthesis run
// on the kit's cloud service, which this stand-in does not have and which takes no credentials of
// this app, so each transaction ends with an error naming the refused app id and key. Its local
// player plays an AudioSource and reports start, and stop once the source has been read to its end.
package velvalia.obfuscated;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class SpeechEngine {

	private final Uri serverUri;
	private final String appKey;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final LocalPlayer player = new LocalPlayer();

	SpeechEngine(Context context, Uri serverUri, String appKey) {
		this.serverUri = serverUri;
		this.appKey = appKey;
	}

	public AudioPlayer getAudioPlayer() {
		return player;
	}

	public atq recognize(SpeechOptions options, atr listener) {
		return refuse(listener);
	}

	public atq speak(String text, SpeechOptions options, atr listener) {
		return refuse(listener);
	}

	private atq refuse(final atr listener) {
		final atq transaction = new atq();
		final att error = new att("speech service refused app id " + serverUri.getUserInfo() + " with app key "
				+ appKey + " at " + serverUri.getHost());
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!transaction.isCancelled()) {
					listener.a(transaction, transaction.getSessionId(), error);
				}
			}
		});
		return transaction;
	}

	private class LocalPlayer implements AudioPlayer {

		private PlayerListener listener;

		@Override
		public void start() {
		}

		@Override
		public void setPlayerListener(PlayerListener listener) {
			this.listener = listener;
		}

		@Override
		public void play(final AudioSource source) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (listener != null) {
						listener.onPlaybackStarted(LocalPlayer.this, source);
					}
				}
			});
			source.addListener(new AudioSourceListener() {
				@Override
				public void onSourceReady(AudioSource audioSource) {
				}

				@Override
				public void onSourceDone(AudioSource audioSource) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (listener != null) {
								listener.onPlaybackStopped(LocalPlayer.this, source);
							}
						}
					});
				}
			});
		}

		@Override
		public void enqueue(AudioSource source) {
			play(source);
		}
	}
}
