package mathutil;

/**
 * Interpolation helpers for the back-gesture animators.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** Linear interpolation: start at fraction 0, stop at fraction 1. */
    public static float lerp(float start, float stop, float fraction) {
        return start + fraction * (stop - start);
    }

    /** Duration between from (fraction 0) and to (fraction 1), rounded to whole milliseconds. */
    public static int computeDuration(int from, float fraction, int to) {
        return from + Math.round(fraction * (to - from));
    }
}
