/*
 * Result of an activation run; every instance carries resultCode 1.
 */
package app.activation;

public final class ActivationResult {
    public final int resultCode;

    public ActivationResult() {
        resultCode = 1;
    }
}
