// Stand-in for the speech kit's NMSP session configuration (part of the second speech engine's
// transport code).
package velvalia.obfuscated;

class SessionConfig {

	final String host;
	final int port;
	final String nmaid;
	final byte[] applicationId;
	final AudioTypes inputCodec;
	final AudioTypes outputCodec;
	final boolean encrypted;
	boolean useProxy;
	ProxyConfig proxy;
	ProxyAuth proxyAuth;

	SessionConfig(String host, int port, String nmaid, byte[] applicationId, AudioTypes inputCodec, AudioTypes outputCodec, boolean encrypted) {
		this.host = host;
		this.port = port;
		this.nmaid = nmaid;
		this.applicationId = applicationId;
		this.inputCodec = inputCodec;
		this.outputCodec = outputCodec;
		this.encrypted = encrypted;
	}
}
