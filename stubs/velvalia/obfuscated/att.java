// Stand-in for the speech kit's transaction exception (the second speech engine's, obfuscated name
// att).
package velvalia.obfuscated;

public class att extends Exception {

	private static final long serialVersionUID = 1L;

	public att(String message) {
		super(message);
	}
}
