// Stand-in for the speech kit's registration with its speech server (the server and its login are
// missing): made at once for the listener; a login on it is always refused.
package velvalia.obfuscated;

class Registration {

	/** Error code of a refused login. */
	static final short LOGIN_REFUSED = 1;

	private boolean closed;

	static void create(String appId, String appSecret, String serverUrl, String token, String userId, int timeout,
			RegistrationListener listener, boolean secure, SessionSettings settings, boolean debug, String region,
			String language, SessionContext context) {
		listener.onRegistrationCreated(new Registration());
	}

	void login(Credential credential, LoginListener listener) {
		if (listener != null) {
			listener.onError(new SessionError(LOGIN_REFUSED));
		}
	}

	void close() {
		closed = true;
	}
}
