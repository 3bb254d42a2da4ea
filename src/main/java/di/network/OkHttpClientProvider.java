/*
 * Builds an OkHttpClient from a builder supplied by another provider, setting its TLS socket
 * factory, proxy, timeouts, BaseUrlInterceptor and retry flag before building. Each get configures
 * whatever builder that provider returns and builds a new client from it.
 */
package di.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.api.DelegatingTrustManager;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class OkHttpClientProvider implements Provider {
    public final AppModule module;
    public final Provider<OkHttpClient.Builder> builderProvider;

    public OkHttpClientProvider(AppModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = module;
        OkHttpClient.Builder builder = builderProvider.get();
        Objects.requireNonNull(appModule);
        SSLSocketFactory sslSocketFactory;
        try {
            // Any failure getting or initialising the context is rethrown unchecked, so no client
            // is built.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Platform trust managers validate the server certificate chain
            sslContext.init(null, null, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // The socket factory is registered together with a DelegatingTrustManager.
        builder.sslSocketFactory(sslSocketFactory, new DelegatingTrustManager());
        // NO_PROXY makes the client connect directly, ignoring system proxy settings.
        builder.proxy(Proxy.NO_PROXY);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connecting may take up to 8 seconds; each read or write may wait up to 20.
        builder.connectTimeout(8L, unit);
        builder.writeTimeout(20L, unit);
        builder.readTimeout(20L, unit);
        // Added as an application interceptor, so it rewrites each request before OkHttp sends it.
        builder.addInterceptor(new BaseUrlInterceptor(appModule));
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }
}
