// Stand-in for the SASL client interface of the XMPP library's bundled javax.security.sasl copy
// (normally inside the chat SDK's jar): the type the SASL factories hand back.
package org.apache.harmony.javax.security.sasl;

public interface SaslClient {
}
