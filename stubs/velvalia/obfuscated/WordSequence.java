// Stand-in for the speech kit's word sequence (part of the second speech engine's result code): the
// words of one sentence with the sentence's confidence.
package velvalia.obfuscated;

class WordSequence extends TokenSequence {

	double confidence;

	void add(Word word) {
		tokens.add(word);
	}

	void setConfidence(double confidence) {
		this.confidence = confidence;
	}
}
