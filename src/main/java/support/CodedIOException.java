/*
 * An IOException that carries an int code alongside its message, fixed at construction.
 */
package support;

import java.io.IOException;

public final class CodedIOException extends IOException {
    public final int code;

    public CodedIOException(String message, int code) {
        super(message);
        this.code = code;
    }
}
