// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk;

/** What Didomi.initialize needs: the API key of the consent notice. */
public class DidomiInitializeParameters {

    final String apiKey;

    public DidomiInitializeParameters(String apiKey) {
        this.apiKey = apiKey;
    }
}
