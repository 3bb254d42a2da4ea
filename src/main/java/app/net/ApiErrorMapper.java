package app.net;

import com.google.gson.JsonParseException;

import functions.Mapper;

import http.HttpStatusException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import reactive.Observable;

/**
 * Maps any stream error to an ApiException with a category code and re-emits it as an error.
 */
public class ApiErrorMapper<T> implements Mapper {

    @Override
    public Object apply(final Object o) {
        final Throwable t = (Throwable) o;
        final ApiException exception;
        if (t instanceof HttpStatusException) {
            final HttpStatusException e = (HttpStatusException) t;
            (exception = new ApiException(t, 1003, t.getClass().getSimpleName(), null)).code = e.code;
        } else if (t instanceof ApiResponseException) {
            final ApiResponseException e2 = (ApiResponseException) t;
            (exception = new ApiException(e2, e2.code, e2.displayMessage, e2.data)).displayMessage = e2.displayMessage;
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            exception = new ApiException(t, 1001, t.getClass().getSimpleName(), null);
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            exception = new ApiException(t, 1002, t.getClass().getSimpleName(), null);
        } else {
            exception = new ApiException(t, 1000, t.getClass().getSimpleName(), null);
        }
        return Observable.error(exception);
    }
}
