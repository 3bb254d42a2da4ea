/*
 * Checks certificate chains by handing them to the first X509TrustManager that the default
 * TrustManagerFactory provides. The lookup runs once per instance, when the field is initialized.
 * If it finds none or fails, every check throws CertificateException and no issuers are reported.
 */
package app.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509 trust manager that checks certificate chains against the platform's default trust store.
 */
public class DelegatingTrustManager implements X509TrustManager {
    /**
     * May hold null when the lookup found nothing usable.
     */
    private final X509TrustManager platformTrustManager = findPlatformTrustManager();

    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Without a platform trust manager every chain is rejected.
        }
        // Reached when no X509TrustManager is offered or the factory throws.
        return null;
    }

    /**
     * Turns a missing delegate into a CertificateException, so checks reject the chain instead of
     * failing with a null dereference.
     */
    private X509TrustManager requirePlatform() throws CertificateException {
        if (platformTrustManager == null) {
            throw new CertificateException("No platform trust manager available");
        }
        return platformTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requirePlatform().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requirePlatform().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null when there is no delegate.
        if (platformTrustManager == null) {
            return new X509Certificate[0];
        }
        return platformTrustManager.getAcceptedIssuers();
    }
}
