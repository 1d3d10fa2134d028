// Stand-in for the speech kit's interpretation list (part of the second speech engine's result
// code): the interpretations of one result with the result's properties.
package velvalia.obfuscated;

import java.util.List;
import java.util.Map;

class InterpretationList {

	final List interpretations;
	final Map properties;

	InterpretationList(List interpretations, Map properties) {
		this.interpretations = interpretations;
		this.properties = properties;
	}
}
