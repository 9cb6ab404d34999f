package logging;

import android.util.Log;

/**
 * A tagged logger. Loggers built on a backend share its level, so setting logLevel on the backend
 * turns logging on or off for all of them. Level 0 is off; otherwise messages at or above the
 * level are written.
 */
public final class Logger2 {
    public final String tag;
    public final Logger2 backend;
    public int logLevel;

    public Logger2(String tag, Logger2 backend) {
        this.tag = tag;
        this.backend = backend == null ? this : backend;
    }

    public boolean isLoggable(int level) {
        int threshold = backend.logLevel;
        return threshold != 0 && level >= threshold;
    }

    public void print(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
