package teebridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talnobex.components.thpagent.event.EventType;
import com.talnobex.components.thpagent.event.Outcome;
import com.talnobex.components.thpagent.listener.InstallTAListener;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;
import com.welvara.digitalkey.securestorage.utils.Settable;

import snackbar.SnackbarCallback;
import snackbar.SnackbarRecord;

/**
 * Three jobs share this class:
 * <ul>
 * <li>preference key names of one activation variant (ActivationTask);</li>
 * <li>the listener of a TA update (TeeSecureStorage.updateTa), which stores the new version and
 * sets the result;</li>
 * <li>the process-wide snackbar queue (SnackbarUtils): one snackbar is shown at a time, one waits,
 * and the shown one is dismissed when its time runs out.</li>
 * </ul>
 */
public final class ActivationKeys implements InstallTAListener {

    // Activation preference keys.
    public final String variant;
    public Object firstKey;
    public Object lastKey;
    public Object suidKey;

    // TA update listener.
    public TeeSecureStorage storage;
    public Context context;
    public String taId;
    public Settable result;

    // Snackbar queue.
    private static ActivationKeys snackbarQueue;
    public final Object lock = new Object();
    public Object handler;
    public Object currentRecord;
    public Object nextRecord;

    public ActivationKeys(String variant) {
        this.variant = variant;
    }

    public ActivationKeys() {
        this(null);
    }

    /** "firstActivation" gives "firstActivation" without a variant, "firstActivation_beta" with "beta". */
    public String generateKey(String name) {
        return variant == null ? name : name + "_" + variant;
    }

    @Override
    public void onInstallTACompleted(Outcome outcome) {
        if (outcome.getEventType() != EventType.SUCCESSFUL) {
            result.set(outcome.getException());
            return;
        }
        storage.saveTaVersion(context, outcome.getHumanReadableTaVersion());
        result.set(Boolean.TRUE);
    }

    public static synchronized ActivationKeys getInstance() {
        if (snackbarQueue == null) {
            snackbarQueue = new ActivationKeys();
            snackbarQueue.handler = new Handler(Looper.getMainLooper());
        }
        return snackbarQueue;
    }

    public boolean isCurrent(SnackbarCallback callback) {
        SnackbarRecord current = (SnackbarRecord) currentRecord;
        return current != null && callback != null && current.callback.get() == callback;
    }

    /** -2 stays until dismissed; -1 is short (1.5 s), a positive value is in ms, any other long (2.75 s). */
    public void scheduleTimeout(final SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        long delay = record.duration > 0 ? record.duration : record.duration == -1 ? 1500L : 2750L;
        ((Handler) handler).removeCallbacksAndMessages(record);
        ((Handler) handler).postAtTime(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (record == currentRecord || record == nextRecord) {
                        cancel(record, 2);
                    }
                }
            }
        }, record, SystemClock.uptimeMillis() + delay);
    }

    /** Asks the record's snackbar to go away; false when the snackbar no longer exists. */
    public boolean cancel(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        ((Handler) handler).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Moves the waiting record up and shows it. */
    public void showNext() {
        SnackbarRecord next = (SnackbarRecord) nextRecord;
        if (next == null) {
            return;
        }
        currentRecord = next;
        nextRecord = null;
        SnackbarCallback callback = next.callback.get();
        if (callback == null) {
            currentRecord = null;
            return;
        }
        callback.show();
    }

    /** Called by a snackbar once it is on screen: its time starts. */
    public void onShown(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout((SnackbarRecord) currentRecord);
            }
        }
    }

    /** Called by a snackbar once it is gone: the waiting one follows. */
    public void onDismissed(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                showNext();
            } else if (nextRecord != null && ((SnackbarRecord) nextRecord).callback.get() == callback) {
                nextRecord = null;
            }
        }
    }
}
