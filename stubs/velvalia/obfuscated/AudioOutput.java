// Stand-in for the speech kit's audio output (part of the second speech engine's audio code): the
// handler at the end of a player's chain, with listeners told when it starts and finishes.
package velvalia.obfuscated;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class AudioOutput extends AudioHandler {

	private final List<OutputListener> listeners = new CopyOnWriteArrayList<OutputListener>();

	AudioOutput() {
		super(null);
	}

	void addListener(OutputListener listener) {
		listeners.add(listener);
	}

	void notifyStarted() {
		for (OutputListener l : listeners) {
			l.onOutputStarted(this);
		}
	}

	void notifyFinished() {
		for (OutputListener l : listeners) {
			l.onOutputFinished(this);
		}
	}
}
