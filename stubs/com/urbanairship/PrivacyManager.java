// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship;

import android.content.SharedPreferences;

/** Keeps the set of enabled features as bit flags, persisted across restarts. */
public class PrivacyManager {

    public static final int FEATURE_NONE = 0;
    public static final int FEATURE_IN_APP_AUTOMATION = 1;
    public static final int FEATURE_PUSH = 1 << 2;

    static final int FEATURE_ALL = FEATURE_IN_APP_AUTOMATION | FEATURE_PUSH;
    private static final String KEY_ENABLED_FEATURES = "privacy.enabled_features";

    private final SharedPreferences preferences;
    private volatile int enabledFeatures;

    PrivacyManager(SharedPreferences preferences) {
        this.preferences = preferences;
        this.enabledFeatures = preferences.getInt(KEY_ENABLED_FEATURES, FEATURE_ALL);
    }

    /** Replaces the whole enabled set with the given features. */
    public void setEnabledFeatures(int... features) {
        int combined = FEATURE_NONE;
        if (features != null) {
            for (int feature : features) {
                combined |= feature;
            }
        }
        enabledFeatures = combined;
        preferences.edit().putInt(KEY_ENABLED_FEATURES, combined).apply();
    }

    boolean isEnabled(int feature) {
        return feature != FEATURE_NONE && (enabledFeatures & feature) == feature;
    }
}
