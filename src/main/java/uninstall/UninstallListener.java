package uninstall;

import android.content.Context;

import com.talnobex.components.thpagent.event.EventType;
import com.talnobex.components.thpagent.event.Outcome;
import com.talnobex.components.thpagent.listener.UninstallTAListener;
import com.welvara.digitalkey.securestorage.tee.ResultCallback;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;

import errors.CallbackError;

/**
 * Receives the outcome of a TA uninstall through the agent: on success the storage is reset to its
 * defaults before success is reported; a failure is passed on.
 */
public class UninstallListener implements UninstallTAListener {
    private final TeeSecureStorage storage;
    private final Context context;
    private final ResultCallback callback;

    public UninstallListener(TeeSecureStorage storage, Context context, ResultCallback callback) {
        this.storage = storage;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onUninstallTACompleted(Outcome outcome) {
        if (outcome.getEventType() != EventType.SUCCESSFUL) {
            callback.onFailure(new CallbackError(outcome.getException()));
            return;
        }
        storage.resetToDefault(context);
        callback.onSuccess();
    }
}
