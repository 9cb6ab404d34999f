package snackbar;

import android.view.View;

/**
 * Runs the action of a snackbar, then dismisses it with event 1 (action).
 */
public final class ActionClickListener implements View.OnClickListener {
    private final AppSnackbar snackbar;
    private final View.OnClickListener action;

    /** kind comes from the caller and does not change the handling. */
    public ActionClickListener(AppSnackbar snackbar, int kind, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
        snackbar.dismiss(1);
    }
}
