/*
 * Creates TLS sockets from an SSLContext whose only trust manager is a ProxyTrustManager built
 * from the given ProxyAuth. createSocket2 opens a new connection to host and port. upgradeSocket
 * layers TLS over an already connected socket and closes it together with the TLS socket, because
 * autoClose is true. Each call builds a fresh context and factory.
 */
package velvalia.obfuscated;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Wrapper class for JSSE functions related to starting SSL sessions.
 */
public class SslSockets {
    private static final SpeechLogger LOG = SpeechLogFactory.getLogger(SslSockets.class);
 

    /**
     * Creates and connects a SSL socket.
     */
    public static Socket createSocket2(String host, int port, ProxyAuth proxyAuth) throws IOException {
        SSLSocketFactory factory = createSocketFactory(proxyAuth);
        return factory.createSocket(host, port);
    }

    /**
     * Upgrades an existing socket to use TLS.
     */
    public static Socket upgradeSocket(Socket s, String host, int port, ProxyAuth proxyAuth) throws IOException {
        SSLSocketFactory factory = createSocketFactory(proxyAuth);
        return factory.createSocket(s, host, port, true);        
    }

    public static SSLSocketFactory createSocketFactory(ProxyAuth proxyAuth) {
        try {
            TrustManager[] trustAllCerts = new TrustManager[] {
                    new ProxyTrustManager(proxyAuth)
            };

            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom lets
            // JSSE use its default source.
            context.init(null, trustAllCerts, null);
            // The provider name is built and logged only when debug logging is enabled.
            if (LOG.isDebugEnabled()) {
                LOG.debug("context.getProvider().getName():" + context.getProvider().getName());
            }

            return context.getSocketFactory();
         }  catch (NoSuchAlgorithmException nsae) {
             throw new SecurityException("No such algorithm exception " + nsae);
         } catch (KeyManagementException kme) {
             throw new SecurityException("Failed to initialize the client-side SSLContext " + kme);
         } catch (GeneralSecurityException gse) {
             throw new SecurityException("General security exception " + gse);
        }
    }
}
