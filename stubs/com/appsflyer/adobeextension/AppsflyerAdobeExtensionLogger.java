// Stand-in for the AppsFlyer Adobe extension (not served by any registry here): only the members this project calls.
package com.appsflyer.adobeextension;

import android.util.Log;

/** Writes the extension's messages to the Android log. */
public final class AppsflyerAdobeExtensionLogger {

    private static final String TAG = "AppsFlyer_Adobe";

    private AppsflyerAdobeExtensionLogger() {
    }

    public static void logAFExtension(String message) {
        Log.d(TAG, message);
    }

    public static void logErrorAFExtension(String message) {
        Log.e(TAG, message);
    }
}
