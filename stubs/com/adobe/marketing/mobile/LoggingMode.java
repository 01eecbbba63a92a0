// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

/** How much the SDK logs. Without a mode set, only errors are logged. */
public enum LoggingMode {
    DEBUG
}
