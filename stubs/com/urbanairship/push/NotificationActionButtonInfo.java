// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.push;

/** A button of a posted notification. Foreground buttons open the app, background ones do not. */
public class NotificationActionButtonInfo {

    final String buttonId;
    final boolean foreground;

    public NotificationActionButtonInfo(String buttonId, boolean foreground) {
        this.buttonId = buttonId;
        this.foreground = foreground;
    }

    @Override
    public String toString() {
        return "NotificationActionButtonInfo{buttonId=" + buttonId + ", foreground=" + foreground + "}";
    }
}
