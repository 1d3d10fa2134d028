// Stand-in for the PLAIN SASL client that the XMPP library takes from the message broker's
// management code (normally inside the chat SDK's jar): keeps the authorization id and the
// callback handler it is made with.
package org.apache.qpid.management.common.sasl;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

public class PlainSaslClient implements SaslClient {

	private final String authorizationId;
	private final CallbackHandler handler;

	public PlainSaslClient(String authorizationId, CallbackHandler handler) {
		this.authorizationId = authorizationId;
		this.handler = handler;
	}
}
