package views;

import java.util.WeakHashMap;

/**
 * Per-view entries held weakly, so a view that is gone drops its entry.
 */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewRegistry() {
    }
}
