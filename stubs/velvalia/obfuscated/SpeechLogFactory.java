// Stand-in for the speech kit's logger factory (part of the second speech engine's transport code).
package velvalia.obfuscated;

class SpeechLogFactory {

	static SpeechLogger getLogger(Class<?> type) {
		return new SpeechLogger(type.getSimpleName());
	}
}
