// Stand-in for the speech kit's abstract audio-source listener (the tree's AudioSourceListener is a
// plain interface with other callbacks): follows one AudioSource between startListening and
// stopListening and turns its callbacks into buffer/start/close calls run on the given queue.
package velvalia.obfuscated;

abstract class AudioSourceListenerBase implements AudioSourceListener {

	private final TaskQueue queue;
	private volatile boolean listening;

	AudioSourceListenerBase(TaskQueue queue) {
		this.queue = queue;
	}

	void startListening(final AudioSource source) {
		listening = true;
		queue.post(new Runnable() {
			@Override
			public void run() {
				onSourceStarted(source);
			}
		});
		source.addListener(this);
	}

	void stopListening() {
		listening = false;
	}

	@Override
	public void onSourceReady(final AudioSource source) {
		queue.post(new Runnable() {
			@Override
			public void run() {
				if (listening) {
					onBuffersAvailable(source);
				}
			}
		});
	}

	@Override
	public void onSourceDone(final AudioSource source) {
		queue.post(new Runnable() {
			@Override
			public void run() {
				if (listening) {
					onSourceClosed(source);
				}
			}
		});
	}

	public abstract void onBuffersAvailable(AudioSource source);

	public abstract void onSourceStarted(AudioSource source);

	public abstract void onSourceClosed(AudioSource source);
}
