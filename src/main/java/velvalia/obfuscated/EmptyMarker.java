/*
 * Declares an empty package-private class with no fields or methods.
 */
package velvalia.obfuscated;

class EmptyMarker {
}
