package request;

/**
 * Names the request a response or a result belongs to by its request code.
 */
public final class RequestContext {
    public final int requestCode;

    public RequestContext(int requestCode) {
        this.requestCode = requestCode;
    }
}
