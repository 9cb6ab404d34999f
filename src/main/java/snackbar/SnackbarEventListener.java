package snackbar;

/**
 * Listener type SnackbarUtils.show accepts for the snackbar's events: told once the snackbar is
 * on screen, and once it is gone with the dismiss event (1 action, 2 timeout, 4 replaced).
 */
public interface SnackbarEventListener {
    void onShown();

    void onDismissed(int event);
}
