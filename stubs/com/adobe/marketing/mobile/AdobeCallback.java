// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

/** Receives the answer of an SDK call. */
public interface AdobeCallback<T> {
    void call(T value);
}
