// Stand-in for the speech kit's interpretation result (the second speech engine's, obfuscated name
// asx); the app only receives it as a type.
package velvalia.obfuscated;

public class asx {
}
