// Stand-in for the speech kit's result item kinds (part of the second speech engine's result code).
package velvalia.obfuscated;

enum ItemType {
	TOKEN,
	DICTATION_RESULT
}
