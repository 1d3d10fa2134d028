// Stand-in for the security SDK's string helper: the empty check its device-id and vkey code use.
package velvalia.obfuscated;

final class StringUtils2 {

	static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
