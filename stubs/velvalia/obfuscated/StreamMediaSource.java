// Stand-in for the speech kit's stream media source (part of the second speech engine's audio
// code): reads PCM audio from a stream (a WAV file's header is skipped) and hands it in chunks to
// the connected handler, then ends.
package velvalia.obfuscated;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class StreamMediaSource extends MediaSource {

	private static final int CHUNK_BYTES = 3200; // 100 ms of 16 kHz 16-bit mono

	private final AudioTypes type;
	private InputStream in;
	private final String fileName;
	private final AssetDevice device;

	StreamMediaSource(AudioTypes type, InputStream in) {
		this.type = type;
		this.in = in;
		this.fileName = null;
		this.device = null;
	}

	StreamMediaSource(AudioTypes type, String fileName, AssetDevice device, boolean closeWhenDone) {
		this.type = type;
		this.fileName = fileName;
		this.device = device;
	}

	@Override
	void start() {
		final List<AudioChunk> chunks = new ArrayList<AudioChunk>();
		try {
			if (in == null) {
				in = device.open(fileName);
			}
			byte[] pcm = pcmOf(readAll(in));
			for (int offset = 0; offset < pcm.length; offset += CHUNK_BYTES) {
				byte[] piece = new byte[Math.min(CHUNK_BYTES, pcm.length - offset)];
				System.arraycopy(pcm, offset, piece, 0, piece.length);
				chunks.add(new AudioChunk(type, piece));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				// nothing more to read anyway
			}
		}
		final AudioHandler target = handler;
		if (target == null) {
			return;
		}
		target.deliver(new Runnable() {
			@Override
			public void run() {
				if (!chunks.isEmpty()) {
					target.onResult(new MediaEvent(chunks));
				}
				target.onEnd(new MediaEvent(Collections.<AudioChunk>emptyList()));
			}
		});
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** The samples of a RIFF/WAVE file's "data" chunk; any other input is taken as raw PCM. */
	private static byte[] pcmOf(byte[] file) {
		if (file.length < 12 || !"RIFF".equals(new String(file, 0, 4)) || !"WAVE".equals(new String(file, 8, 4))) {
			return file;
		}
		int pos = 12;
		while (pos + 8 <= file.length) {
			String id = new String(file, pos, 4);
			int size = (file[pos + 4] & 0xff) | (file[pos + 5] & 0xff) << 8 | (file[pos + 6] & 0xff) << 16
					| (file[pos + 7] & 0xff) << 24;
			if ("data".equals(id)) {
				int len = Math.max(0, Math.min(size, file.length - pos - 8));
				byte[] pcm = new byte[len];
				System.arraycopy(file, pos + 8, pcm, 0, len);
				return pcm;
			}
			pos += 8 + size + (size & 1);
		}
		return new byte[0];
	}
}
