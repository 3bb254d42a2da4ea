package di.network;

import calladapter.CallAdapterFactory;

import com.google.gson.Gson;

import dependency.Provider;

import http.HttpClient;

import java.util.Objects;

import rest.RestClient;

/**
 * Configures the REST client with its base URL, the HTTP client, the call adapter and the decoding
 * converter.
 */
public final class RetrofitProvider implements Provider {
    public final AppModule module;
    public final Provider<RestClient.Builder> builderProvider;
    public final Provider<HttpClient> clientProvider;

    public RetrofitProvider(AppModule module, Provider<RestClient.Builder> builderProvider,
            Provider<HttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = module;
        RestClient.Builder builder = builderProvider.get();
        // Requesting the client builds a new HttpClient each time, unless the provider caches it.
        HttpClient client = clientProvider.get();
        Objects.requireNonNull(appModule);
        // This must stay identical to the prefix that BaseUrlInterceptor replaces.
        builder.baseUrl("https://api.service.example/");
        // Throws NullPointerException with "client == null" when no client is provided.
        Objects.requireNonNull(client, "client == null");
        builder.client = client;
        CallAdapterFactory callAdapterFactory = new CallAdapterFactory(null);
        builder.callAdapterFactories.add(callAdapterFactory);
        Gson gson = new Gson();
        GsonResponseConverterFactory converterFactory = new GsonResponseConverterFactory(gson);
        // Every response body goes through DecodingGsonConverter.
        builder.converterFactories.add(converterFactory);
        return builder.build();
    }
}
