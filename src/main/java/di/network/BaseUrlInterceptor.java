/*
 * OkHttp interceptor that rewrites each outgoing request URL when AppGlobals.deviceModel is
 * non-empty, putting that value in place of the RetrofitProvider.baseUrl text; otherwise the
 * request passes on unchanged.
 */
package di.network;

import android.text.TextUtils;

import app.util.AppGlobals;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class BaseUrlInterceptor implements Interceptor {

    public BaseUrlInterceptor(AppModule module) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!TextUtils.isEmpty(AppGlobals.deviceModel)) {
            HttpUrl httpUrl = request.url();
            Objects.requireNonNull(httpUrl);
            String oldUrl;
            try {
                // A MalformedURLException is rethrown unchecked, so the call fails instead of
                // proceeding.
                oldUrl = new URL(httpUrl.toString()).toString();
            } catch (MalformedURLException ex) {
                throw new RuntimeException(ex);
            }
            String newUrl = oldUrl.replace(RetrofitProvider.baseUrl, AppGlobals.deviceModel);

            Request.Builder builder = request.newBuilder();
            builder.url(newUrl);
            request = builder.build();
        }

        return chain.proceed(request);
    }
}
