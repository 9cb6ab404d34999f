package resources;

import java.io.Closeable;
import java.io.IOException;

public final class ResourceCloser {

    private ResourceCloser() {
    }

    /** Closes the resource, ignoring an IOException from close. */
    public static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
