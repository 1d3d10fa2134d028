// Stand-in for the speech kit's recognition result (the second speech engine's, obfuscated name
// ate): a() is the recognised text.
package velvalia.obfuscated;

public class ate {

	private final String text;

	public ate(String text) {
		this.text = text;
	}

	public String a() {
		return text;
	}
}
