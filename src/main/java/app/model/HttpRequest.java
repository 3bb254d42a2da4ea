/*
 * Builds a JSON description of a request rather than sending one. Each static helper fills the
 * method, content type, API path, body and the shared headers from AppGlobals, then returns
 * AppGlobals.toJson2 of the object. getRequest and postBody use application/json, and postForm
 * uses form encoding.
 */
package app.model;

import app.util.AppGlobals;

import java.util.Map;

public class HttpRequest {

    /**
     * apiUrl : <String>
     * body : <String>
     * contentType : <String>
     * httpMethod : <String>
     */

    public String apiUrl;
    public String body;
    public String contentType;
    public String httpMethod;
    public Map<String, String> header;

    /**
     * The body is stored even for GET and is serialized exactly as given, null included.
     */
    public static String getRequest(String api, String body) {
        HttpRequest request = new HttpRequest();
        request.httpMethod = "GET";
        request.contentType = "application/json";
        request.apiUrl = api;
        request.body = body;
        request.header = AppGlobals.getHeaders();
        return AppGlobals.toJson2(request);
    }

    public static String postBody(String api, String body) {
        HttpRequest request = new HttpRequest();
        request.httpMethod = "POST";
        request.contentType = "application/json";
        request.apiUrl = api;
        request.body = body;
        request.header = AppGlobals.getHeaders();
        return AppGlobals.toJson2(request);
    }

    public static String postForm(String api, String body) {
        HttpRequest request = new HttpRequest();
        request.httpMethod = "POST";
        request.contentType = "application/x-www-form-urlencoded";
        request.apiUrl = api;
        request.body = body;
        request.header = AppGlobals.getHeaders();
        return AppGlobals.toJson2(request);
    }
}
