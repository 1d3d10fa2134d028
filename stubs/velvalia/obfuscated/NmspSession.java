// Stand-in for the speech kit's NMSP session (the speech server and its protocol are missing): a
// session object holding its configuration, never connected.
package velvalia.obfuscated;

class NmspSession {

	final AppContext context;
	final SessionConfig config;

	private NmspSession(AppContext context, SessionConfig config) {
		this.context = context;
		this.config = config;
	}

	static NmspSession create(AppContext context, SessionConfig config) {
		return new NmspSession(context, config);
	}
}
