// Stand-in for the speech kit's recognition result (part of the second speech engine's result
// code): the recognised sentences with the result's properties.
package velvalia.obfuscated;

import java.util.List;
import java.util.Map;

class RecognitionResult {

	final List sentences;
	final Map properties;

	RecognitionResult(List sentences, Map properties) {
		this.sentences = sentences;
		this.properties = properties;
	}
}
