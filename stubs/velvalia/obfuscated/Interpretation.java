// Stand-in for the speech kit's interpretation of an utterance (part of the second speech engine's
// result code): its words, result items, slots, slot type and details.
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Interpretation {

	final double confidence;
	WordSequence words;
	final List<ResultItem> items = new ArrayList<ResultItem>();
	final Map<String, RecognitionResult> slots = new HashMap<String, RecognitionResult>();
	String slotType;
	final Map<String, String> details = new HashMap<String, String>();
	final Map<String, Double> detailConfidences = new HashMap<String, Double>();

	Interpretation(double confidence) {
		this.confidence = confidence;
	}

	void setWordSequence(WordSequence words) {
		this.words = words;
	}

	TokenSequence getTokens() {
		return words;
	}

	void addItem(ResultItem item) {
		items.add(item);
	}

	void addSlot(String name, RecognitionResult value) {
		slots.put(name, value);
	}

	void setSlotType(String slotType) {
		this.slotType = slotType;
	}

	void setDetails(String name, String value, double confidence) {
		details.put(name, value);
		detailConfidences.put(name, confidence);
	}
}
