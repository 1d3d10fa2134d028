// Stand-in for the speech kit's login credential (part of the second speech engine's transport
// code): the third-party login a session signs in with.
package velvalia.obfuscated;

class Credential {
}
