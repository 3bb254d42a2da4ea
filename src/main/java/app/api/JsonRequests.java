package app.api;

import okhttp3.RequestBody;

import java.util.Map;

import app.util.AppGlobals;

import io.reactivex.Flowable;

/**
 * Same flow as FormRequests, but serializes the map with the shared Gson instance, then posts the
 * body through ApiService.postNoResult.
 */
public final class JsonRequests {
    public static Flowable postJson(Map params, ApiClient apiClient, String relativePath, ApiService apiService) {
        String jsonParams = AppGlobals.getGson().toJson(params);
        RequestBody body = apiClient.buildRequestBody(relativePath, jsonParams);
        return apiService.postNoResult(body);
    }
}
