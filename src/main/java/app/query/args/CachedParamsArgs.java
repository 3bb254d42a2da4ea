package app.query.args;

import android.os.Bundle;

import app.call.ApiRequest;
import app.call.ParamsSource;
import app.content.RequestModel;
import app.params.BundleBuilder;
import app.params.ParamsBuilder;

/**
 * Provides the query bundle and parameters for a request.
 * Reuses ApiRequest, RequestModel, and cache flag to deliver consistent request arguments.
 */
public final class CachedParamsArgs implements ParamsSource.ParamsProvider {

    /**
     * Final fields are set once, so both bundle and parameters are built from the same client,
     * request and cache flag for the life of the object.
     */
    public final ApiRequest client;
    public final RequestModel<?, ?> request;
    public final boolean cacheEnabled;

    public CachedParamsArgs(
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
        // Passes the cache flag unchanged, matching getParameters so the query bundle and
        // parameters agree on caching.
        return BundleBuilder.build(client.getApi(), request, cacheEnabled);
    }

    @Override
    public Bundle getParameters() {
        return ParamsBuilder.build(client.getApi(), request, cacheEnabled);
    }
}
