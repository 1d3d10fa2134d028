// Stand-in for the security SDK's configuration reply from its gateway: the fields read into a
// ConfigSnapshot.
package velvalia.obfuscated;

class ConfigResponse {

	String name;
	boolean enabled;
	String token;
	String secret;
	String sign;
	String extra;
	String flag;
}
