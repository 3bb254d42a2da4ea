package di.network;

import android.text.TextUtils;

import app.util.AppGlobals;

import chain.CallChain;

import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.Response;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

/**
 * Points requests at an alternate base when AppGlobals.deviceModel is set.
 */
public class BaseUrlInterceptor implements Interceptor {

    public BaseUrlInterceptor(AppModule module) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = ((CallChain) chain).request;
        // TextUtils.isEmpty treats null as empty, so requests pass through unchanged unless a
        // value is set.
        if (!TextUtils.isEmpty(AppGlobals.deviceModel)) {
            HttpUrl httpUrl = request.url;
            Objects.requireNonNull(httpUrl);
            String oldUrl;
            try {
                oldUrl = new URL(httpUrl.urlString).toString();
            } catch (MalformedURLException ex) {
                // A malformed URL fails the call with an unchecked exception instead of an
                // IOException.
                throw new RuntimeException(ex);
            }
            // The literal must match RetrofitProvider's base URL, because every occurrence is
            // swapped and the path after it is kept.
            String newUrl = oldUrl.replace("https://api.service.example/", AppGlobals.deviceModel);

            Request.Builder builder = new Request.Builder(request);
            builder.url(newUrl);
            request = builder.build();
        }

        return ((CallChain) chain).proceed(request);
    }
}
