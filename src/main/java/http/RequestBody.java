package http;

/**
 * Body of an HTTP request.
 */
public interface RequestBody {
    byte[] content();
}
