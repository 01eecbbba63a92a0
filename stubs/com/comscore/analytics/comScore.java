// Stand-in for the old comScore Application Tag 2.x (com.comscore.analytics; not in the served comScore 6.x): only the members this project calls.
package com.comscore.analytics;

import android.content.Context;

/** Keeps the settings it is given; it measures and sends nothing. */
public final class comScore {

    private static Context appContext;
    private static String customerC2;
    private static String publisherSecret;

    private comScore() {
    }

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setCustomerC2(String c2) {
        customerC2 = c2;
    }

    public static void setPublisherSecret(String secret) {
        publisherSecret = secret;
    }
}
