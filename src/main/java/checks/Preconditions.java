package checks;

import java.util.Arrays;

/**
 * Checks for parameters declared non-null.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(parameterNullMessage(paramName));
            sanitizeStackTrace(exception, Preconditions.class.getName());
            throw exception;
        }
    }

    public static String parameterNullMessage(String paramName) {
        return "Parameter specified as non-null is null: parameter " + paramName;
    }

    /** Drops the frames up to the last one in className, so the trace starts at its caller. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
