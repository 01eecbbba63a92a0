// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.push;

/** Told what happens to the notifications Airship posts. */
public interface NotificationListener {

    void onNotificationPosted(NotificationInfo notificationInfo);

    /** True when the app handled the open itself. */
    boolean onNotificationOpened(NotificationInfo notificationInfo);

    /** True when the app handled the button itself. */
    boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo actionButtonInfo);

    void onNotificationDismissed(NotificationInfo notificationInfo);
}
