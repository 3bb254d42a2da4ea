package app.query.args;

import android.os.Bundle;

import app.call.ApiRequest;
import app.call.ParamsSource;
import app.content.RequestModel;
import app.params.BundleBuilder;
import app.params.ParamsBuilder;

/**
 * Carries API request information along with a cache flag.
 * Provides both query bundle and parameters.
 */
public final class CachedFormArgs implements ParamsSource.ParamsProvider {

    /**
     * Final fields are set once in the constructor, so repeated calls always build from the same
     * client, request and cache flag.
     */
    public final ApiRequest client;
    public final RequestModel<?, ?> request;
    public final boolean cacheEnabled;

    public CachedFormArgs(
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
        // Same inputs as getParameters, so both views of the request use one cache setting.
        return BundleBuilder.build(client.getApi(), request, cacheEnabled);
    }

    @Override
    public Bundle getParameters() {
        return ParamsBuilder.build(client.getApi(), request, cacheEnabled);
    }
}
