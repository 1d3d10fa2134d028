// Stand-in for the speech kit's base exception (part of the second speech engine's code).
package velvalia.obfuscated;

public class KitException extends Exception {

	private static final long serialVersionUID = 1L;

	public KitException(String message) {
		super(message);
	}
}
