// Stand-in for the speech kit's session settings (part of the second speech engine's transport
// code).
package velvalia.obfuscated;

class SessionSettings {
}
