package teebridge;

import android.content.Context;

import com.dalbevel.genesis.digitalcarkey.nfc.HmaDKHostApduService;
import com.talnobex.components.thpagent.event.EventType;
import com.talnobex.components.thpagent.event.Outcome;
import com.talnobex.components.thpagent.listener.InstallTAListener;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;

import errors.CallbackError;

/**
 * Receives the outcome of a TA install through the agent. A failure goes to the storage's callback.
 * On success the TEE is the storage's choice and the TA version is stored; request 11 (the HCE service) then completes the install on
 * the service, request 12 (installTa) marks the storage inited and reports success.
 */
public class InstallCallback implements InstallTAListener {
    public final TeeSecureStorage storage;
    public final int requestCode;
    public final Context context;

    /** retry comes from the caller and does not change the handling. */
    public InstallCallback(TeeSecureStorage storage, int requestCode, Context context, boolean retry) {
        this.storage = storage;
        this.requestCode = requestCode;
        this.context = context;
    }

    @Override
    public void onInstallTACompleted(Outcome outcome) {
        if (outcome.getEventType() != EventType.SUCCESSFUL) {
            storage.callback.onFailure(new CallbackError(outcome.getException()));
            return;
        }
        // Installed through the TEE: the choice isTeeEnabled(null) reads as enabled.
        storage.teeChoice = 2;
        storage.taVersion = outcome.getHumanReadableTaVersion();
        storage.saveTaVersion(context, storage.taVersion);
        if (requestCode == 11) {
            storage.completeInstall((HmaDKHostApduService) context);
            return;
        }
        synchronized (storage) {
            storage.statusChecked = true;
            storage.inited = true;
        }
        storage.callback.onSuccess();
    }
}
