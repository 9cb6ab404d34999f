package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import teebridge.ActivationKeys;

/**
 * A snackbar: its content inside a frame that is added to the parent while it is shown. The
 * shared queue (ActivationKeys.getInstance()) shows and dismisses it through managerCallback.
 */
public final class AppSnackbar {
    /** The theme attributes for the background and the action button style. */
    public static final int[] STYLE_ATTRS = {android.R.attr.textViewStyle, android.R.attr.buttonStyle};

    public final ViewGroup parent;
    public final ViewGroup view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public boolean hasAction;
    public SnackbarEventListener eventListener;
    public final SnackbarCallback managerCallback = new SnackbarCallback() {
        @Override
        public void show() {
            if (view.getParent() == null) {
                parent.addView(view);
            }
            ActivationKeys.getInstance().onShown(this);
            if (eventListener != null) {
                eventListener.onShown();
            }
        }

        @Override
        public void dismiss(int event) {
            AppSnackbar.this.dismiss(event);
        }
    };

    public AppSnackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        this.view = new FrameLayout(context);
        this.view.addView(content);
        // The queue holds only weak links: the shown view keeps this snackbar reachable.
        this.view.setTag(this);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** Removes the snackbar, lets the queue show the next one and tells the event listener. */
    public void dismiss(int event) {
        parent.removeView(view);
        ActivationKeys.getInstance().onDismissed(managerCallback);
        if (eventListener != null) {
            eventListener.onDismissed(event);
        }
    }
}
