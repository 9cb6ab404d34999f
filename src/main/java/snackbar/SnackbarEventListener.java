package snackbar;

/**
 * Listener type SnackbarUtils.show accepts for the snackbar's events; show does not call it.
 */
public interface SnackbarEventListener {
}
