/*
 * Registers one back callback on the OnBackInvokedDispatcher found from a view, and can remove it
 * again. createCallback turns a MaterialBackHandler into a callback that calls its
 * handleBackInvoked. The callback field records the current registration, so registerCallback does
 * nothing until unregisterCallback clears it.
 */
package app.backgesture.ui;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class BackCallbackRegistrar {

    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(MaterialBackHandler listener) {
        Objects.requireNonNull(listener);
        return listener::handleBackInvoked;
    }

    @DoNotInline
    public void registerCallback(@NonNull MaterialBackHandler listener, @NonNull View view, boolean priorityOverlay) {
        // Ignored while a callback is registered, so repeated calls never register twice.
        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            // Overlay priority lets this callback receive back before callbacks at default
            // priority.
            int priority = priorityOverlay ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
            callback = createCallback(listener);
            dispatcher.registerOnBackInvokedCallback(priority, callback);
        }
    }

    @DoNotInline
    public void unregisterCallback(@NonNull View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        // When no dispatcher is found the field stays set, so later registerCallback calls keep
        // returning early.
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
