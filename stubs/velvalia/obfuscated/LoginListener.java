// Stand-in for the speech kit's login listener (part of the second speech engine's transport code):
// told when a login fails.
package velvalia.obfuscated;

interface LoginListener {

	void onError(SessionError error);
}
