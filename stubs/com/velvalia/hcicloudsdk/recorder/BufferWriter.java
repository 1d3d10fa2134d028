// Stand-in for the HCI cloud SDK's BufferWriter: writes audio into a BufferedAudioRecorder's buffer
// (through its locked transfer, mode 1).
package com.velvalia.hcicloudsdk.recorder;

public class BufferWriter {

	private final BufferedAudioRecorder owner;

	public BufferWriter(BufferedAudioRecorder owner) {
		this.owner = owner;
	}

	int write(byte[] data, int size) {
		return owner.transfer(data, 0, size, 1);
	}
}
