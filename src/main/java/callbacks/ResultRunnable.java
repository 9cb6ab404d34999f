package callbacks;

import app.activation.ActivationResult;

import listener.ActivationListener;

/**
 * Hands an activation result to its listener when run, e.g. posted to the main looper.
 */
public final class ResultRunnable implements Runnable {
    public final ActivationListener listener;
    public final ActivationResult result;

    /** what and repeat come from the posting code and do not change the delivery. */
    public ResultRunnable(ActivationListener listener, int what, ActivationResult result, boolean repeat) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onActivationResult(result);
    }
}
