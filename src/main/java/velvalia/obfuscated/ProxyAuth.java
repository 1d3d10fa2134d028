/*
 * Plain holder for proxy credentials; authentication is off and both values are null by default.
 */
package velvalia.obfuscated;

public class ProxyAuth {

    public boolean authRequired = false;
    
    public String username = null;
    
    public String password = null;
    
    public ProxyAuth() {}

}
