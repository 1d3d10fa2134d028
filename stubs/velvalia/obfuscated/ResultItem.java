// Stand-in for the speech kit's result item (part of the second speech engine's result code): a
// token or a dictated slot value of an interpretation, with its name.
package velvalia.obfuscated;

class ResultItem {

	final ItemType type;
	final String name;
	final Object value;

	ResultItem(ItemType type, String name, Object value) {
		this.type = type;
		this.name = name;
		this.value = value;
	}
}
