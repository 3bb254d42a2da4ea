/*
 * Exception carrying an integer code, a message meant for the user and an optional payload, all
 * public and mutable after construction.
 */
package app.net;

public class ApiException extends Exception {

    public int code;
    public String displayMessage;
    public Object data;

    /**
     * displayMessage and data stay null here, so toString prints displayMessage='null'.
     */
    public ApiException(final Throwable cause, final int code) {
        super(cause);
        this.code = code;
    }

    public ApiException(final Throwable cause, final int code, final String displayMessage, final Object data) {
        super(cause);
        this.code = code;
        this.displayMessage = displayMessage;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + this.code + ", displayMessage='" + this.displayMessage + '\'' + '}';
    }
}
