package di.network;

import dependency.Provider;

import java.util.Objects;

import rest.RestClient;

public final class RetrofitBuilderProvider implements Provider {
    public final AppModule module;

    public RetrofitBuilderProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Fails fast when the module is null.
        Objects.requireNonNull(module);
        // Returns a new builder every time.
        return new RestClient.Builder();
    }
}
