// Stand-in for the SASL client factory interface of the XMPP library's bundled javax.security.sasl
// copy (normally inside the chat SDK's jar).
package org.apache.harmony.javax.security.sasl;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;

public interface SaslClientFactory {

	SaslClient createSaslClient(String[] mechanisms, String authorizationId, String protocol, String serverName, Map props, CallbackHandler cbh);

	String[] getMechanismNames(Map props);
}
