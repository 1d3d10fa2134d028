/*
 * SASL client factory for PLAIN, DIGEST-MD5 and EXTERNAL that picks a mechanism in the order the
 * caller lists them.
 */
package velvalia.obfuscated;

import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;
import org.apache.harmony.javax.security.sasl.SaslClientFactory;
import org.apache.qpid.management.common.sasl.PlainSaslClient;

public class MultiMechanismSaslClientFactory
  implements SaslClientFactory
{
  public SaslClient createSaslClient(String[] mechs, String authzid, String protocol, String serverName, Map props, CallbackHandler cbh)
  {
    // The first recognised name wins; for example, {"EXTERNAL","PLAIN"} yields the EXTERNAL
    // client, and no match returns null.
    for (String mech : mechs) {
      if ("PLAIN".equals(mech))
      {
        // PLAIN uses only the authorization id and the callback handler.
        return new PlainSaslClient(authzid, cbh);
      }

      if ("DIGEST-MD5".equals(mech))
      {
        return DigestMd5SaslClient.create(authzid, protocol, serverName, props, cbh);
      }if ("EXTERNAL".equals(mech))
      {
        return ExternalSaslClient.create(authzid, protocol, serverName, props, cbh);
      }

    }

    return null;
  }

  public String[] getMechanismNames(Map props)
  {
    return new String[] { "PLAIN", "DIGEST-MD5", "EXTERNAL" };
  }
}
