// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SDK core. It keeps the configuration and the registered extensions, and records the
 * actions, states and lifecycle starts it is given (the latest MAX_HITS of them) instead of
 * sending them anywhere.
 */
public final class MobileCore {

    static final String TAG = "AdobeExperienceSDK";
    static final String PREFERENCES_NAME = "com.adobe.marketing.mobile";
    private static final String KEY_LAUNCHES = "lifecycle.launches";
    static final int MAX_HITS = 200;

    private static final Object LOCK = new Object();
    private static final Set<Class<? extends Extension>> extensions = new LinkedHashSet<>();
    private static final Deque<Hit> hits = new ArrayDeque<>();
    private static volatile Application application;
    private static volatile LoggingMode logLevel;
    private static volatile String appId;
    private static int launchesWithoutStorage;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /**
     * Only the id is kept here, whereas the SDK uses it to download the app's remote
     * configuration, which this stub never fetches.
     */
    public static void configureWithAppID(String id) {
        if (id == null || id.trim().isEmpty()) {
            log(false, "configureWithAppID: the app id is empty, ignored");
            return;
        }
        appId = id;
        log(true, "Configured with app id " + id);
    }

    /** Counts a launch (kept across restarts once an application is set) and records it. */
    public static void lifecycleStart(Map<String, String> additionalContextData) {
        int launches;
        Application app = application;
        synchronized (LOCK) {
            if (app != null) {
                SharedPreferences preferences = app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
                launches = preferences.getInt(KEY_LAUNCHES, 0) + 1;
                preferences.edit().putInt(KEY_LAUNCHES, launches).apply();
            } else {
                launches = ++launchesWithoutStorage;
            }
        }
        Map<String, String> data = copy(additionalContextData);
        data.put("launches", String.valueOf(launches));
        record(new Hit(Hit.LIFECYCLE_START, "start", data));
    }

    /** Registers the extensions, then calls the callback (with null). */
    public static void registerExtensions(List<Class<? extends Extension>> extensionClasses, AdobeCallback<Object> completionCallback) {
        if (extensionClasses != null) {
            synchronized (LOCK) {
                for (Class<? extends Extension> extension : extensionClasses) {
                    if (extension != null && extensions.add(extension)) {
                        log(true, "Registered extension " + extension.getName());
                    }
                }
            }
        }
        // The callback runs at once on the caller's thread, whereas the SDK calls it
        // asynchronously once the extensions have finished registering.
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void trackAction(String action, Map<String, String> contextData) {
        record(new Hit(Hit.ACTION, action, copy(contextData)));
    }

    public static void trackState(String state, Map<String, String> contextData) {
        record(new Hit(Hit.STATE, state, copy(contextData)));
    }

    static Application getApplication() {
        return application;
    }

    static String getAppId() {
        return appId;
    }

    static boolean isRegistered(Class<? extends Extension> extension) {
        synchronized (LOCK) {
            return extensions.contains(extension);
        }
    }

    /** The recorded hits, oldest first. */
    static List<Hit> getHits() {
        synchronized (LOCK) {
            return new ArrayList<>(hits);
        }
    }

    /** Debug messages show only with LoggingMode.DEBUG; the others always. */
    static void log(boolean debug, String message) {
        if (!debug) {
            Log.e(TAG, message);
        } else if (logLevel == LoggingMode.DEBUG) {
            Log.d(TAG, message);
        }
    }

    private static void record(Hit hit) {
        synchronized (LOCK) {
            hits.addLast(hit);
            while (hits.size() > MAX_HITS) {
                hits.removeFirst();
            }
        }
        log(true, hit.toString());
    }

    private static Map<String, String> copy(Map<String, String> data) {
        return data == null ? new LinkedHashMap<>() : new LinkedHashMap<>(data);
    }

    /** One recorded call: its type, name, data and time. */
    static final class Hit {
        static final String ACTION = "action";
        static final String STATE = "state";
        static final String LIFECYCLE_START = "lifecycle";

        final String type;
        final String name;
        final Map<String, String> contextData;
        final long timestamp = System.currentTimeMillis();

        Hit(String type, String name, Map<String, String> contextData) {
            this.type = type;
            this.name = name;
            this.contextData = Collections.unmodifiableMap(contextData);
        }

        @Override
        public String toString() {
            return type + " " + name + " " + contextData;
        }
    }
}
