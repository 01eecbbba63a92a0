// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.push;

/** A posted notification: the push it shows and its id in the notification manager. */
public class NotificationInfo {

    private final PushMessage message;
    private final int notificationId;

    public NotificationInfo(PushMessage message, int notificationId) {
        this.message = message;
        this.notificationId = notificationId;
    }

    public PushMessage getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NotificationInfo{id=" + notificationId + ", message=" + message + "}";
    }
}
