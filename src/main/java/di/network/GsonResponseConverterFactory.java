/*
 * Retrofit converter factory that, for any response type, fetches Gson's adapter for that type and
 * wraps it in a DecodingGsonConverter, so every response body goes through that converter's
 * decoding step before parsing.
 */
package di.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonResponseConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new DecodingGsonConverter<>(gson, adapter);
    }
}
