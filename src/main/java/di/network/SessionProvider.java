/*
 * Provider of two kinds chosen by constructor: kind 0 wraps an ApiService from its provider in a
 * new ApiClient, and kind 1 has the Retrofit from its provider create the ApiService
 * implementation.
 */
package di.network;

import app.api.ApiClient;
import app.api.ApiService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class SessionProvider implements Provider {
    /**
     * 0 with ApplicationHolder and an ApiService provider, 1 with AppModule and a Retrofit
     * provider; get casts by this value.
     */
    public final int kind;
    public final Object module;
    public final Provider<ApiService> sessionProvider;

    public SessionProvider(ApplicationHolder module, Provider sessionProvider) {
        kind = 0;
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                {
                    ApplicationHolder holder = (ApplicationHolder) this.module;
                    ApiService service = sessionProvider.get();
                    Objects.requireNonNull(holder);
                    return new ApiClient(service);
                }
            default:
                {
                    AppModule appModule = (AppModule) this.module;
                    // The field is typed Provider<ApiService> but holds a Retrofit provider here;
                    // taking the result as Object avoids the ApiService cast that erasure would
                    // otherwise insert, which would throw.
                    Object provided = sessionProvider.get();
                    Retrofit restClient = (Retrofit) provided;
                    Objects.requireNonNull(appModule);
                    ApiService service = restClient.create(ApiService.class);
                    // A null result from create throws NullPointerException with this message.
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
        }
    }

    public SessionProvider(AppModule module, Provider sessionProvider) {
        kind = 1;
        this.module = module;
        this.sessionProvider = sessionProvider;
    }
}
