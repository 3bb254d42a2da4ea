/*
 * Converts any Throwable coming out of a reactive stream into an ApiException and returns a
 * Flowable that only emits that error. The exception carries a numeric category and, for errors it
 * creates, the error's simple class name as displayMessage. The codes are 1001 for parse errors,
 * 1002 for connection or host lookup failures and 1000 for anything else, while HTTP errors carry
 * their status code.
 */
package app.net;

import com.google.gson.JsonParseException;

import io.reactivex.functions.Function;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import io.reactivex.Flowable;

public class ApiErrorMapper<T> implements Function {

    @Override
    public Object apply(final Object o) {
        // The argument must be a Throwable; anything else fails here with a ClassCastException.
        final Throwable t = (Throwable) o;
        final ApiException exception;
        if (t instanceof HttpException) {
            // The 1003 given to the constructor is replaced at once by the HTTP status, so a 404
            // response yields code 404 with message "HttpException".
            final HttpException e = (HttpException) t;
            (exception = new ApiException(t, 1003, t.getClass().getSimpleName(), null)).code = e.code();
        } else if (t instanceof ApiException) {
            // An existing ApiException is re-wrapped with the same code, message and data, and the
            // original becomes the cause.
            final ApiException e2 = (ApiException) t;
            (exception = new ApiException(e2, e2.code, e2.displayMessage, e2.data)).displayMessage = e2.displayMessage;
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            exception = new ApiException(t, 1001, t.getClass().getSimpleName(), null);
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            exception = new ApiException(t, 1002, t.getClass().getSimpleName(), null);
        } else {
            exception = new ApiException(t, 1000, t.getClass().getSimpleName(), null);
        }
        return Flowable.error(exception);
    }
}
