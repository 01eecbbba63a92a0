// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk.functionalinterfaces;

/** A callback run by Didomi.onReady and Didomi.onError. */
public interface DidomiCallable {
    void call() throws Exception;
}
