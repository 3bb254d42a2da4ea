/*
 * Provider that returns a new, unconfigured OkHttpClient.Builder on each get, once the module is
 * found non-null.
 */
package di.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import java.util.Objects;

public final class OkHttpClientBuilderProvider implements Provider {
    public final AppModule module;

    public OkHttpClientBuilderProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new OkHttpClient.Builder();
    }
}
