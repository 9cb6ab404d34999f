package errors;

/**
 * The error handed to ResultCallback.onFailure and thrown by TeeSecureStorage calls.
 */
public class CallbackError extends Exception {

    public CallbackError(String message) {
        super(message);
    }

    public CallbackError(Throwable cause) {
        super(cause);
    }
}
