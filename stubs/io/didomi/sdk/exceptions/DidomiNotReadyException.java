// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk.exceptions;

/** Thrown when the SDK is used before it is ready. */
public class DidomiNotReadyException extends Exception {

    private static final long serialVersionUID = 1L;

    public DidomiNotReadyException() {
        super("Didomi SDK is not ready. Use the onReady callback to access this method.");
    }
}
