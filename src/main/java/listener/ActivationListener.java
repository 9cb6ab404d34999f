package listener;

import app.activation.ActivationResult;

import request.RequestContext;

/**
 * Receives the result of an ActivationTask on the main thread and keeps it.
 */
public final class ActivationListener {
    public ActivationResult result;

    /** requestContext and requestCode come from the caller and do not change the handling. */
    public ActivationListener(RequestContext requestContext, int requestCode) {
    }

    public void onActivationResult(ActivationResult result) {
        this.result = result;
    }
}
