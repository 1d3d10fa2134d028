// Stand-in for the speech kit's chunk sink (part of the second speech engine's audio code): a media
// source fed chunk by chunk; each chunk and the end of the stream go, on the given queue, to the
// connected handler and the result listeners.
package velvalia.obfuscated;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ChunkSink extends MediaSource {

	private final AudioTypes type;
	private final TaskQueue queue;
	private final List<ResultListener> listeners = new CopyOnWriteArrayList<ResultListener>();

	ChunkSink(AudioTypes type, TaskQueue queue) {
		this.type = type;
		this.queue = queue;
	}

	void addListener(ResultListener listener) {
		listeners.add(listener);
	}

	@Override
	void start() {
	}

	void addChunk(final AudioChunk chunk) {
		queue.post(new Runnable() {
			@Override
			public void run() {
				if (handler != null) {
					handler.onResult(new MediaEvent(Collections.singletonList(chunk)));
				}
				for (ResultListener l : listeners) {
					l.onResult(new MediaEvent(Collections.singletonList(chunk)));
				}
			}
		});
	}

	void endOfStream() {
		queue.post(new Runnable() {
			@Override
			public void run() {
				if (handler != null) {
					handler.onEnd(new MediaEvent(Collections.<AudioChunk>emptyList()));
				}
				for (ResultListener l : listeners) {
					l.onEvent(new MediaEvent(Collections.<AudioChunk>emptyList()));
				}
			}
		});
	}
}
