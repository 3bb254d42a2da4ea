/*
 * Provider that returns a new Retrofit.Builder on each get, once the module is found non-null.
 */
package di.network;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider implements Provider {
    public final AppModule module;

    public RetrofitBuilderProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new Retrofit.Builder();
    }
}
