/*
 * Empty package-private class with no members or behavior.
 */
package velvalia.obfuscated;

class Placeholder {
}
