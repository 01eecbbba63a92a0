// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

/** Why an SDK call failed: a name and a code. */
public final class AdobeError {

    /** The SDK has no configuration, or the extension that answers was not registered. */
    static final AdobeError EXTENSION_NOT_INITIALIZED = new AdobeError("extension.not_ready", 1);

    private final String errorName;
    private final int errorCode;

    AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorName + "(" + errorCode + ")";
    }
}
