// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

/**
 * The Airship instance. It takes off on the first shared() call: the autopilot named in the
 * manifest gives the config and is told when the instance is ready. Nothing goes to the network:
 * push state, privacy features and the channel id live in the app's SharedPreferences.
 */
public class UAirship {

    static final String TAG = "UAirship";
    private static final String PREFERENCES_NAME = "com.urbanairship.preferences";

    private static final Object LOCK = new Object();
    private static volatile UAirship sharedAirship;
    private static volatile Application application;

    private final AirshipConfigOptions configOptions;
    private final PrivacyManager privacyManager;
    private final PushManager pushManager;
    private final AirshipChannel channel;

    private UAirship(Application app, AirshipConfigOptions configOptions) {
        this.configOptions = configOptions;
        SharedPreferences preferences = app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.privacyManager = new PrivacyManager(preferences);
        this.pushManager = new PushManager(preferences, () -> privacyManager.isEnabled(PrivacyManager.FEATURE_PUSH));
        this.channel = new AirshipChannel(preferences);
    }

    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship != null) {
            return airship;
        }
        Application app = application != null ? application : findApplication();
        if (app == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        Autopilot.automaticTakeOff(app);
        return sharedAirship;
    }

    public static Context getApplicationContext() {
        Application app = application != null ? application : findApplication();
        if (app == null) {
            throw new IllegalStateException("Take off must be called before getApplicationContext()");
        }
        return app.getApplicationContext();
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    static boolean isFlying() {
        return sharedAirship != null;
    }

    /**
     * Creates the instance once, then hands it to the autopilot. The instance is published before
     * onAirshipReady so the autopilot can call shared() itself.
     */
    static void takeOff(Application app, AirshipConfigOptions options, Autopilot autopilot) {
        UAirship airship;
        synchronized (LOCK) {
            if (sharedAirship != null) {
                return;
            }
            application = app;
            AirshipConfigOptions config = options != null ? options : AirshipConfigOptions.newBuilder().build();
            airship = new UAirship(app, config);
            sharedAirship = airship;
        }
        Log.i(TAG, "Airship taking off: app key " + airship.configOptions.appKey()
                + (airship.configOptions.inProduction ? " (production)" : " (development)")
                + ", site " + airship.configOptions.site);
        if (autopilot != null) {
            autopilot.onAirshipReady(airship);
        }
    }

    /** The running process's Application, looked up when no takeoff has given one yet. */
    private static Application findApplication() {
        try {
            Object current = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            return current instanceof Application ? (Application) current : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
