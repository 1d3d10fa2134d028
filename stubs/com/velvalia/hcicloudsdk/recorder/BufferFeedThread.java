// Stand-in for the HCI cloud SDK's BufferFeedThread: moves audio from a BufferedAudioRecorder's
// device recorder into its buffer until told to stop or the device has no more.
package com.velvalia.hcicloudsdk.recorder;

public class BufferFeedThread extends Thread {

	private final BufferedAudioRecorder owner;
	private final BufferWriter writer;
	private volatile boolean feeding = true;

	public BufferFeedThread(BufferedAudioRecorder owner, BufferWriter writer) {
		this.owner = owner;
		this.writer = writer;
	}

	public void stopFeeding() {
		feeding = false;
	}

	@Override
	public void run() {
		byte[] chunk = new byte[3200];
		while (feeding) {
			int read = owner.recorder.read(chunk, 0, chunk.length);
			if (read < 0) {
				break;
			}
			if (read > 0) {
				writer.write(chunk, read);
			}
		}
	}
}
