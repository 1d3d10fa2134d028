// Stand-in for the speech kit's trust manager for connections through a proxy (part of the second
// speech engine's transport code): checks certificates with the platform's default trust manager.
package velvalia.obfuscated;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class ProxyTrustManager implements X509TrustManager {

	private final ProxyAuth proxyAuth;
	private final X509TrustManager platform;

	ProxyTrustManager(ProxyAuth proxyAuth) throws java.security.GeneralSecurityException {
		this.proxyAuth = proxyAuth;
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init((KeyStore) null);
		X509TrustManager found = null;
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				found = (X509TrustManager) manager;
			}
		}
		if (found == null) {
			throw new java.security.GeneralSecurityException("no X509 trust manager");
		}
		platform = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platform.getAcceptedIssuers();
	}
}
