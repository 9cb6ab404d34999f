package listener;

import app.activation.ActivationResult;

import request.RequestContext;

/**
 * Receives the result of an ActivationTask on the main thread and keeps it for its request.
 */
public final class ActivationListener {
    public final RequestContext requestContext;
    public ActivationResult result;

    public ActivationListener(RequestContext requestContext, int requestCode) {
        this.requestContext = requestContext;
    }

    public void onActivationResult(ActivationResult result) {
        this.result = result;
    }
}
