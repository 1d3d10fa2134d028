// Stand-in for the HCI cloud SDK's Volume: the loudness of a chunk of 16-bit little-endian PCM, as
// a level from 0 (silence) to the given number of levels minus 1 (full scale).
package com.velvalia.hcicloudsdk.recorder;

public class Volume {

	public static int calculateVolume(byte[] pcm, int levels) {
		int samples = pcm.length / 2;
		if (samples == 0 || levels <= 0) {
			return 0;
		}
		double sum = 0;
		for (int i = 0; i < samples; i++) {
			short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
			sum += (double) sample * sample;
		}
		double rms = Math.sqrt(sum / samples);
		int level = (int) (rms / 32768.0 * levels);
		return Math.min(level, levels - 1);
	}
}
