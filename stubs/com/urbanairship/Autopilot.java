// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Subclassed by the app to give the config at takeoff and to be told when Airship is ready. The
 * subclass is named in the manifest meta-data "com.urbanairship.autopilot"; the first
 * UAirship.shared() takes off with it.
 */
public abstract class Autopilot {

    static final String AUTOPILOT_META_DATA = "com.urbanairship.autopilot";

    /** Null means the default config. */
    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public abstract void onAirshipReady(UAirship airship);

    static void automaticTakeOff(Application application) {
        if (UAirship.isFlying()) {
            return;
        }
        Autopilot autopilot = loadAutopilot(application);
        AirshipConfigOptions options = autopilot == null ? null : autopilot.createAirshipConfigOptions(application);
        UAirship.takeOff(application, options, autopilot);
    }

    private static Autopilot loadAutopilot(Application application) {
        String className = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                className = metaData.getString(AUTOPILOT_META_DATA);
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Log.w(UAirship.TAG, "Unable to read the application meta-data", e);
        }
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            Class<?> type = Class.forName(className, true, application.getClassLoader());
            return (Autopilot) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(UAirship.TAG, "Unable to create the autopilot " + className, e);
            return null;
        }
    }
}
