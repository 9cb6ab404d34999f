package baselib;

/**
 * Stand-in for the protector runtime's Loader (another maker's code that can't be had). The real one
 * registers each class's native methods with the "baselib" native library; that library is not part
 * of this build, so the screens whose bodies are native compile but do not run.
 */
public final class Loader {
    private Loader() {
    }

    public static void l(int id) {
    }
}
