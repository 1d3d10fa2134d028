// Stand-in for the XMPP library's DIGEST-MD5 SASL client (normally inside the chat SDK's jar): made for the
// mechanism; the SASL exchange itself is not run.
package velvalia.obfuscated;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

class DigestMd5SaslClient implements SaslClient {

	static SaslClient create(String authorizationId, String protocol, String serverName, Map props, CallbackHandler handler) {
		return new DigestMd5SaslClient();
	}
}
