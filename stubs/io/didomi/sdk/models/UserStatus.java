// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk.models;

/** The user's consent as a string to hand to other parties. */
public class UserStatus {

    private final String consentString;

    public UserStatus(String consentString) {
        this.consentString = consentString;
    }

    /** Empty until the user has made a choice. */
    public String getConsentString() {
        return consentString;
    }
}
