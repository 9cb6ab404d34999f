package snackbar;

/**
 * How the snackbar queue (teebridge.ActivationKeys) shows and dismisses a snackbar.
 */
public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
