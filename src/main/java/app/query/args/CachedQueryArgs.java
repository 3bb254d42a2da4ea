package app.query.args;

import android.os.Bundle;

import app.call.ApiRequest;
import app.call.ParamsSource;
import app.content.RequestModel;
import app.params.BundleBuilder;
import app.params.ParamsBuilder;

/**
 * Parameter provider combining an API client, request wrapper, and cache flag.
 */
public final class CachedQueryArgs implements ParamsSource.ParamsProvider {

    /**
     * Final fields are set once in the constructor, so the cache flag and request cannot change
     * between getQueryBundle and getParameters calls.
     */
    public final ApiRequest client;
    public final RequestModel<?, ?> request;
    public final boolean cacheEnabled;

    public CachedQueryArgs(
            ApiRequest client,
            RequestModel<?, ?> request,
            boolean cacheEnabled
    ) {
        this.client = client;
        this.request = request;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public Bundle getQueryBundle() {
        // The stored cache flag goes straight to the builder, so a false flag gives the same
        // result as QueryArgs.
        return BundleBuilder.build(client.getApi(), request, cacheEnabled);
    }

    @Override
    public Bundle getParameters() {
        return ParamsBuilder.build(client.getApi(), request, cacheEnabled);
    }
}
