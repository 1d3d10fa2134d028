// Stand-in for the speech kit's media event (part of the second speech engine's audio code): the
// audio chunks a source delivers at once, read one by one.
package velvalia.obfuscated;

import java.util.List;

class MediaEvent {

	private final List<AudioChunk> chunks;
	private int next = 0;

	MediaEvent(List<AudioChunk> chunks) {
		this.chunks = chunks;
	}

	int getCount() {
		return chunks.size();
	}

	Object read(AudioHandler reader) {
		return next < chunks.size() ? chunks.get(next++) : null;
	}
}
