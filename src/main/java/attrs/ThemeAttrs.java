/*
 * Declares two public static arrays of attribute resource IDs, shared as constants.
 */
package attrs;

public abstract class ThemeAttrs {
    public static final int[] colorAttrs = {2130969243, 2130969650};
    public static final int[] styleableAttrs = {16842931, 2130969255, 2130969256, 2130969257, 2130969306, 2130969316, 2130969317};
}
