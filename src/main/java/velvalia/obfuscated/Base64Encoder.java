package velvalia.obfuscated;

/** Base64 text of bytes, as CipherUtil2 prints its hashes. */
class Base64Encoder {
	static String encode(byte[] bytes) {
		return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
	}
}
