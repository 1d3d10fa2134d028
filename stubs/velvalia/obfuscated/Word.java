// Stand-in for the speech kit's recognised word (part of the second speech engine's result code):
// its text, times, confidence, homophones and extra properties.
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Word extends Token {

	final long start;
	final long end;
	final double confidence;
	final List<String> homophones = new ArrayList<String>();
	final Map<String, String> properties = new HashMap<String, String>();

	Word(String text, long start, long end, double confidence) {
		super(text);
		this.start = start;
		this.end = end;
		this.confidence = confidence;
	}

	void setText(String text) {
		this.text = text;
	}

	void addHomophone(String homophone) {
		homophones.add(homophone);
	}

	void addProperty(String name, String value) {
		properties.put(name, value);
	}
}
