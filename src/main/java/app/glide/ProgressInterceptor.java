/*
 * OkHttp interceptor, shared through INSTANCE, that lets the request run and then replaces the
 * response body with a ProgressResponseBody keyed by the request URL. Reading that body reports
 * progress through ProgressRegistry.defaultListener.
 */
package app.glide;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.util.Objects;

public final class ProgressInterceptor implements Interceptor {

    public static final ProgressInterceptor INSTANCE;

    @Override  // okhttp3.Interceptor
    public final Response intercept(Chain chain) throws IOException {
        // Only OkHttp's RealInterceptorChain is accepted; any other Chain implementation throws
        // ClassCastException here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Response originalResponse = realChain.proceed(request);
        Objects.requireNonNull(originalResponse);
        // Wraps the body so that reading it reports download progress
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(new ProgressResponseBody(request.url().toString(), ProgressRegistry.defaultListener, originalResponse.body()));
        return builder.build();
    }

    static {
        ProgressInterceptor progressInterceptor = new ProgressInterceptor();
        INSTANCE = progressInterceptor;
    }
}
