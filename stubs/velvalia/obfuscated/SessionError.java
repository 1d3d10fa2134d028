// Stand-in for the speech kit's session error (part of the second speech engine's transport code):
// an error code.
package velvalia.obfuscated;

class SessionError {

	final short code;

	SessionError(short code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "SessionError(" + code + ")";
	}
}
