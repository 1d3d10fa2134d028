// Stand-in for the speech kit's audio chunk (part of the second speech engine's audio code): a
// piece of PCM audio.
package velvalia.obfuscated;

class AudioChunk {

	final AudioTypes type;
	final byte[] audio;

	AudioChunk(AudioTypes type, byte[] audio) {
		this.type = type;
		this.audio = audio;
	}
}
