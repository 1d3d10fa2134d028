/*
 * Creates a SASL client from the single built-in factory, but only when at least one requested
 * mechanism is among the names that factory lists.
 */
package velvalia.obfuscated;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

public class SaslClients
{
  public static Enumeration getFactories()
  {
    // The factory is stored as a Hashtable key, so the enumeration holds exactly one element.
    Hashtable list = new Hashtable();
    list.put(new MultiMechanismSaslClientFactory(), new Object());
    return list.keys();
  }

  public static SaslClient createSaslClient(String[] mechanisms, String authorizationId, String protocol, String serverName, Map props, CallbackHandler cbh)
  {
    if (mechanisms == null) {
      throw new NullPointerException("auth.33");
    }

    MultiMechanismSaslClientFactory fc = (MultiMechanismSaslClientFactory)getFactories().nextElement();
    boolean supported = false;
    String[] mech = fc.getMechanismNames(null);

    if (mech != null)
    {
      for (int i = 0; i < mech.length; i++) {
        for (int j = 0; j < mechanisms.length; j++) {
          // A single match is enough to set supported; {"GSSAPI","PLAIN"} matches PLAIN, while an
          // empty array matches nothing and returns null.
          if (mech[i].equals(mechanisms[j])) {
            supported = true;
            break;
          }
        }
      }
    }
    if (supported) {
      return fc.createSaslClient(mechanisms, authorizationId, protocol, serverName, props, cbh);
    }
    return null;
  }
}
