// Stand-in for the speech kit's argument check (part of the second speech engine's audio code).
package velvalia.obfuscated;

class ArgCheck {

	static void notNull(String name, Object value) {
		if (value == null) {
			throw new IllegalArgumentException(name + " must not be null");
		}
	}
}
