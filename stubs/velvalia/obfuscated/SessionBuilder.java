// Stand-in for the speech kit's NMSP session builder (part of the second speech engine's transport
// code): collects the server address, application id and audio formats into a SessionConfig.
package velvalia.obfuscated;

class SessionBuilder {

	private final SessionConfig config;

	SessionBuilder(String host, int port, String nmaid, byte[] applicationId, AudioTypes inputCodec, AudioTypes outputCodec, boolean encrypted) {
		config = new SessionConfig(host, port, nmaid, applicationId, inputCodec, outputCodec, encrypted);
	}

	void configure(boolean useProxy, ProxyConfig proxy, ProxyAuth proxyAuth) {
		config.useProxy = useProxy;
		config.proxy = proxy;
		config.proxyAuth = proxyAuth;
	}

	SessionConfig build() {
		return config;
	}
}
