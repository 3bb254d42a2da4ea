/*
 * Retrofit response converter that passes the body text through ByteTransformer before Gson parses
 * the result into T.
 */
package di.network;

import app.util.ByteTransformer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import java.nio.charset.StandardCharsets;

import retrofit2.Converter;

public class DecodingGsonConverter<T> implements Converter {
    public final TypeAdapter<T> adapter;

    public DecodingGsonConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) {
        ResponseBody responseBody = (ResponseBody) value;
        try {
            String body = responseBody.string();
            // ISO-8859-1 maps each char below 256 to one byte, so the transformer gets one byte
            // per char; its output is decoded with the platform default charset.
            byte[] plainText = ByteTransformer.INSTANCE.transform(body.getBytes(StandardCharsets.ISO_8859_1));
            body = new String(plainText);

            return adapter.fromJson(body);
        } catch (Exception e) {
            // Any failure, including a parse error, becomes a RuntimeException carrying only the
            // message; the finally block still closes the body.
            throw new RuntimeException(e.getMessage());
        } finally {
            responseBody.close();
        }
    }
}
