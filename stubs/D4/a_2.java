package D4;

/**
 * Stand-in for an obfuscated keyboard-visibility listener of a library that can't be identified:
 * the one method its only implementer (a native screen callback) overrides.
 */
public interface a_2 {
    void onKeyboardChange(boolean isShown);
}
