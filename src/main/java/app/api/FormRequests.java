/*
 * Serializes a parameter map with AppGlobals.toJson2, wraps it with the relative path into a
 * request body, and posts it untyped.
 */
package app.api;

import okhttp3.RequestBody;

import java.util.Map;

import app.util.AppGlobals;

import io.reactivex.Flowable;

public final class FormRequests {
    public static Flowable postForm(Map params, ApiClient apiClient, String relativePath, ApiService apiService) {
        String jsonParams = AppGlobals.toJson2(params);
        RequestBody body = apiClient.buildRequestBody(relativePath, jsonParams);
        return apiService.postNoResult(body);
    }
}
