// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;

/**
 * The Identity extension. The Experience Cloud id (ECID) is made once, on this device, and kept
 * (in the app's SharedPreferences once an application is set). Answers go through the callback
 * on the calling thread; they fail while the SDK is not configured or this extension is not
 * registered.
 */
public final class Identity extends Extension {

    public static final Class<? extends Extension> EXTENSION = Identity.class;

    private static final String KEY_ECID = "identity.ecid";
    private static final Object LOCK = new Object();
    private static String ecid;

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback == null || !checkReady(callback)) {
            return;
        }
        callback.call(experienceCloudId());
    }

    /** The id as URL variables: adobe_mc=TS=<seconds>|MCMID=<ecid>, URL encoded. */
    public static void getUrlVariables(AdobeCallback<String> callback) {
        if (callback == null || !checkReady(callback)) {
            return;
        }
        callback.call(urlVariables());
    }

    /** The URL with the URL variables added to its query, before any fragment. */
    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback == null || !checkReady(callback)) {
            return;
        }
        if (baseURL == null || baseURL.isEmpty()) {
            callback.call(baseURL);
            return;
        }
        int fragmentStart = baseURL.indexOf('#');
        String beforeFragment = fragmentStart < 0 ? baseURL : baseURL.substring(0, fragmentStart);
        String fragment = fragmentStart < 0 ? "" : baseURL.substring(fragmentStart);
        String separator;
        if (beforeFragment.indexOf('?') < 0) {
            separator = "?";
        } else if (beforeFragment.endsWith("?") || beforeFragment.endsWith("&")) {
            separator = "";
        } else {
            separator = "&";
        }
        callback.call(beforeFragment + separator + urlVariables() + fragment);
    }

    private static boolean checkReady(AdobeCallback<String> callback) {
        if (MobileCore.getAppId() != null && MobileCore.isRegistered(EXTENSION)) {
            return true;
        }
        MobileCore.log(false, "Identity is not configured or not registered");
        if (callback instanceof AdobeCallbackWithError) {
            ((AdobeCallbackWithError<String>) callback).fail(AdobeError.EXTENSION_NOT_INITIALIZED);
        } else {
            callback.call(null);
        }
        return false;
    }

    private static String urlVariables() {
        String value = "TS=" + (System.currentTimeMillis() / 1000L) + "|MCMID=" + experienceCloudId();
        try {
            return "adobe_mc=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String experienceCloudId() {
        synchronized (LOCK) {
            if (ecid != null) {
                return ecid;
            }
            Application app = MobileCore.getApplication();
            SharedPreferences preferences = app == null ? null
                    : app.getSharedPreferences(MobileCore.PREFERENCES_NAME, Context.MODE_PRIVATE);
            String stored = preferences == null ? null : preferences.getString(KEY_ECID, null);
            if (stored == null) {
                stored = newId();
                if (preferences != null) {
                    preferences.edit().putString(KEY_ECID, stored).apply();
                }
            }
            ecid = stored;
            return ecid;
        }
    }

    /** 38 random decimal digits. */
    private static String newId() {
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder(38);
        id.append((char) ('1' + random.nextInt(9)));
        while (id.length() < 38) {
            id.append((char) ('0' + random.nextInt(10)));
        }
        return id.toString();
    }
}
