/*
 * Builds the Retrofit instance from a builder and an OkHttpClient taken from other providers,
 * adding baseUrl, an RxJava2 call adapter and GsonResponseConverterFactory.
 */
package di.network;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import java.util.Objects;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    /**
     * The API base URL. The system property api.baseUrl (e.g. http://127.0.0.1:8080/) replaces
     * the given host, so tests and the start command can point the app at a local server.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "https://api.service.example/");

    public final AppModule module;
    public final Provider<Retrofit.Builder> builderProvider;
    public final Provider<OkHttpClient> clientProvider;

    public RetrofitProvider(AppModule module, Provider<Retrofit.Builder> builderProvider,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = module;
        Retrofit.Builder builder = builderProvider.get();
        // Both providers are called before the module null check, so they run even when that check
        // fails.
        OkHttpClient client = clientProvider.get();
        Objects.requireNonNull(appModule);
        builder.baseUrl(baseUrl);
        // A null client throws NullPointerException with the message "client == null".
        Objects.requireNonNull(client, "client == null");
        builder.client(client);
        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(callAdapterFactory);
        // Each get creates its own Gson and converter factory.
        Gson gson = new Gson();
        GsonResponseConverterFactory converterFactory = new GsonResponseConverterFactory(gson);
        builder.addConverterFactory(converterFactory);
        return builder.build();
    }
}
