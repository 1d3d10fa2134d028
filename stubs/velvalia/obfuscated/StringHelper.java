// Stand-in for an ECSDK string helper (obfuscated in the SDK): null becomes "".
package velvalia.obfuscated;

public final class StringHelper {
	public static String nonNull(String s) { return s == null ? "" : s; }
}
