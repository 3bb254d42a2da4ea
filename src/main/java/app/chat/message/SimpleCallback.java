package app.chat.message;

/**
 * The result of an IM lookup: whether it worked, what it gave and the result code.
 */
public interface SimpleCallback<T> {
    /**
     * code is given whether or not the lookup worked.
     */
    void onResult(boolean success, T result, int code);
}
