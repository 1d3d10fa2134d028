// Stand-in for the speech kit's recognition type (the second speech engine's).
package velvalia.obfuscated;

public enum RecognitionMode {
	DEFAULT
}
