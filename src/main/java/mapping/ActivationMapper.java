package mapping;

/**
 * Enums held as ints: value n stands for the constant with ordinal n - 1, and 0 for none.
 * ActivationTask's actions are 1 (first activation) and 2 (reactivation); FragmentOps' view states
 * are 1 (removed) to 4 (invisible).
 */
public final class ActivationMapper {

    private ActivationMapper() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int mapAction(int action) {
        return ordinal(action);
    }

    /** The name an activation report gives the action: "activation" for 1, else "reactivation". */
    public static String actionName(int action) {
        return action == 1 ? "activation" : "reactivation";
    }

    /** The values of an enum with count constants: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
