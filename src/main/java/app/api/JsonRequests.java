package app.api;

import ie.RequestBody;

import java.util.HashMap;

import app.util.AppGlobals;

import pb.Observable;

public final class JsonRequests {
    /**
     * The map is serialized with the shared Gson from AppGlobals, then wrapped for relativePath
     * and posted through postNoResult. Only the envelope is typed in the result.
     */
    public static Observable postJson(HashMap params, ApiClient apiClient, String relativePath, ApiService apiService) {
        String jsonParams = AppGlobals.getGson().toJson(params);
        RequestBody body = apiClient.buildRequestBody(relativePath, jsonParams);
        return apiService.postNoResult(body);
    }
}
