// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.push;

/** Told about every push that arrives, and whether a notification was posted for it. */
public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
