package snackbar;

import java.lang.ref.WeakReference;

/**
 * One queued snackbar: its display time and a weak link to its callback, so a dropped snackbar
 * leaves the queue by itself.
 */
public final class SnackbarRecord {
    public final WeakReference<SnackbarCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
