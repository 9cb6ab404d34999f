package com.welvara.digitalkey.securestorage.tee;

import errors.CallbackError;

/**
 * Receives either the failure details or a plain success signal.
 */
public interface ResultCallback {
    /**
     * Called when the operation fails.
     * @param errorInfo details of the failure.
     */
    void onFailure(CallbackError errorInfo);

    /**
     * Called when the operation completes successfully.
     */
    void onSuccess();
}
