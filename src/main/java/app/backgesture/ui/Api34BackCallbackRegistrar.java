package app.backgesture.ui;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

/**
 * Registrar for API 34 and newer: the callback also hands on the start, progress and cancel of
 * the gesture, so the listener can animate while the user drags.
 */
public final class Api34BackCallbackRegistrar extends BackCallbackRegistrar {

    @Override
    public OnBackInvokedCallback createCallback(MaterialBackHandler listener) {
        Objects.requireNonNull(listener);
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                listener.startBackProgress(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                listener.updateBackProgress(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackInvoked() {
                listener.handleBackInvoked();
            }

            @Override
            public void onBackCancelled() {
                listener.cancelBackProgress();
            }
        };
    }
}
