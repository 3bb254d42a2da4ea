package app.query.args;

import android.os.Bundle;

import app.call.ApiRequest;
import app.call.ParamsSource;
import app.content.RequestModel;
import app.params.BundleBuilder;
import app.params.ParamsBuilder;

/**
 * Supplies the query bundle and parameters for a request. The cache flag passed to the constructor
 * is not stored, so both builders always receive false.
 */
public class QueryArgs implements ParamsSource.ParamsProvider {

    public final ApiRequest client;
    public final RequestModel request;

    public QueryArgs(ArgsSource source, ApiRequest client, RequestModel request, boolean cacheEnabled) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Bundle getQueryBundle() {
        return BundleBuilder.build(client.getApi(), request, false);
    }

    /**
     * Built from the same client API and request as getQueryBundle, so the two stay consistent.
     */
    @Override
    public Bundle getParameters() {
        return ParamsBuilder.build(client.getApi(), request, false);
    }
}
