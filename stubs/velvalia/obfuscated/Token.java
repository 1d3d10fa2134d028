// Stand-in for the speech kit's recognised token (part of the second speech engine's result code):
// prints as its text.
package velvalia.obfuscated;

class Token {

	String text;

	Token(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
