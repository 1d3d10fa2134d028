// Stand-in for the speech kit's token sequence (part of the second speech engine's result code).
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.List;

class TokenSequence {

	final List<Token> tokens = new ArrayList<Token>();

	int size() {
		return tokens.size();
	}

	Token get(int index) {
		return tokens.get(index);
	}
}
