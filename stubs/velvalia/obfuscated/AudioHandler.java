// Stand-in for the speech kit's audio handler (part of the second speech engine's audio code): the
// receiver of a media source's audio; with a queue its callbacks run there, else on the source's
// thread.
package velvalia.obfuscated;

abstract class AudioHandler {

	private final TaskQueue callbackQueue;

	AudioHandler(TaskQueue callbackQueue) {
		this.callbackQueue = callbackQueue;
	}

	void connectSource(MediaSource source) {
		source.handler = this;
	}

	void deliver(Runnable callback) {
		if (callbackQueue != null) {
			callbackQueue.post(callback);
		} else {
			callback.run();
		}
	}

	abstract void onResult(MediaEvent e);

	abstract void onEvent(MediaEvent e);

	abstract void onEnd(MediaEvent e);
}
