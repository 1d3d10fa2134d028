/*
 * Plain mutable proxy settings, defaulting to disabled and NO_PROXY, with no context or
 * credentials.
 */
package velvalia.obfuscated;

import android.content.Context;

public class ProxyConfig {

    public ProxyMode proxyMode = ProxyMode.NO_PROXY;
    
    public Context context = null;
    
    public boolean enabled = false;
        
    public ProxyAuth proxyAuth= null;
    
    public ProxyConfig() {}

}
