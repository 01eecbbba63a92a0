// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

/** Base of the classes handed to MobileCore.registerExtensions. */
public abstract class Extension {

    protected Extension() {
    }
}
