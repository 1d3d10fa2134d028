// Stand-in for the speech kit's session context (part of the second speech engine's transport
// code).
package velvalia.obfuscated;

class SessionContext {
}
