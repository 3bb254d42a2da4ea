/*
 * Wraps every response body from the client in the downloader's ProgressResponseBody, after the
 * rest of the chain has produced the response, so body reads go through the counting source.
 */
package app.util;

import java.io.IOException;
import java.util.Objects;

public class ProgressInterceptor implements okhttp3.Interceptor {

    public final FileDownloader downloader;

    public ProgressInterceptor(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        Objects.requireNonNull(response);
        okhttp3.Response.Builder responseBuilder = response.newBuilder();
        // ProgressResponseBody is a non-static inner class, so it is created through the
        // downloader instance.
        responseBuilder.body(downloader.new ProgressResponseBody(response.body()));
        return responseBuilder.build();
    }


}
