// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.channel;

import android.content.SharedPreferences;

import java.util.UUID;

/** The device's channel. Its id is made once, on this device, and kept in the preferences. */
public class AirshipChannel {

    private static final String KEY_CHANNEL_ID = "channel.id";

    private final String id;

    /** Created by UAirship at takeoff. */
    public AirshipChannel(SharedPreferences preferences) {
        String stored = preferences.getString(KEY_CHANNEL_ID, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CHANNEL_ID, stored).apply();
        }
        this.id = stored;
    }

    public String getId() {
        return id;
    }
}
