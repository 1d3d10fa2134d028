// Stand-in for the speech kit's audio types (part of the second speech engine's audio code).
package velvalia.obfuscated;

enum AudioTypes {
	/** 16 kHz, 16-bit signed little-endian, mono PCM. */
	PCM_16K,
	/** The codec speech is sent to the server in. */
	SPEECH_CODEC
}
