// Stand-in for the callback handler interface of the XMPP library's bundled javax.security.auth
// copy (normally inside the chat SDK's jar): what a SASL client asks for the credentials.
package org.apache.harmony.javax.security.auth.callback;

public interface CallbackHandler {
}
