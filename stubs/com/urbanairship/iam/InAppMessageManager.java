// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.iam;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the in-app message listeners. No messages are scheduled from a server: a message shown
 * through display() and ended through finish() is reported to every listener.
 */
public class InAppMessageManager {

    private final List<InAppMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** Created by InAppAutomation. */
    public InAppMessageManager() {
    }

    public void addListener(InAppMessageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    void display(String scheduleId, InAppMessage message) {
        for (InAppMessageListener listener : listeners) {
            listener.onMessageDisplayed(scheduleId, message);
        }
    }

    void finish(String scheduleId, InAppMessage message, ResolutionInfo resolutionInfo) {
        for (InAppMessageListener listener : listeners) {
            listener.onMessageFinished(scheduleId, message, resolutionInfo);
        }
    }
}
