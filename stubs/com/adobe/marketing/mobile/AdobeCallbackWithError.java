// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

/** An AdobeCallback that is also told when the call fails. */
public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
