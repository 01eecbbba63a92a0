// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.push;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Keeps the user-notifications setting (persisted) and the push and notification listeners. No
 * push service is connected: pushes reach the listeners only through deliverPush, and the
 * notification events through the package's notification methods below.
 */
public class PushManager {

    private static final String TAG = "UAirship";
    private static final String KEY_USER_NOTIFICATIONS_ENABLED = "push.user_notifications_enabled";

    private final SharedPreferences preferences;
    private final BooleanSupplier pushFeatureEnabled;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextNotificationId = new AtomicInteger(1);
    private volatile NotificationListener notificationListener;
    private volatile boolean userNotificationsEnabled;

    /** Created by UAirship at takeoff; pushFeatureEnabled reads the privacy manager. */
    public PushManager(SharedPreferences preferences, BooleanSupplier pushFeatureEnabled) {
        this.preferences = preferences;
        this.pushFeatureEnabled = pushFeatureEnabled;
        this.userNotificationsEnabled = preferences.getBoolean(KEY_USER_NOTIFICATIONS_ENABLED, false);
    }

    public void addPushListener(PushListener listener) {
        if (listener != null) {
            pushListeners.add(listener);
        }
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
        preferences.edit().putBoolean(KEY_USER_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    /**
     * A push arriving. It is dropped while the push feature is disabled; a notification is posted
     * only when user notifications are enabled and the push has an alert. Returns the posted
     * notification, or null.
     */
    NotificationInfo deliverPush(PushMessage message) {
        if (!pushFeatureEnabled.getAsBoolean()) {
            Log.d(TAG, "Push feature disabled, dropping " + message);
            return null;
        }
        boolean post = userNotificationsEnabled && message.getAlert() != null;
        NotificationInfo info = post ? new NotificationInfo(message, nextNotificationId.getAndIncrement()) : null;
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, post);
        }
        NotificationListener current = notificationListener;
        if (info != null && current != null) {
            current.onNotificationPosted(info);
        }
        return info;
    }

    /** The user tapped the notification. True when the app's listener handled it. */
    boolean notificationOpened(NotificationInfo info) {
        NotificationListener current = notificationListener;
        return current != null && current.onNotificationOpened(info);
    }

    /** The user tapped a button of the notification. True when the app's listener handled it. */
    boolean notificationActionButtonClicked(NotificationInfo info, NotificationActionButtonInfo button) {
        NotificationListener current = notificationListener;
        if (current == null) {
            return false;
        }
        if (button.foreground) {
            return current.onNotificationForegroundAction(info, button);
        }
        current.onNotificationBackgroundAction(info, button);
        return false;
    }

    void notificationDismissed(NotificationInfo info) {
        NotificationListener current = notificationListener;
        if (current != null) {
            current.onNotificationDismissed(info);
        }
    }
}
