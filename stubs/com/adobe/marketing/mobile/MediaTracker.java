// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks one media session at a time and records the events it is given. Play and pause count
 * only inside a session.
 */
public class MediaTracker {

    private final List<Event> events = new ArrayList<>();
    private Map<String, Object> mediaInfo;
    private boolean playing;

    MediaTracker() {
    }

    public synchronized void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
        if (mediaInfo == null || mediaInfo.isEmpty()) {
            MobileCore.log(false, "trackSessionStart: the media object is empty, ignored");
            return;
        }
        if (this.mediaInfo != null) {
            record("sessionEnd", null);
        }
        this.mediaInfo = new HashMap<>(mediaInfo);
        this.playing = false;
        Map<String, Object> data = new HashMap<>(mediaInfo);
        if (contextData != null) {
            data.putAll(contextData);
        }
        record("sessionStart", data);
    }

    public synchronized void trackPlay() {
        if (inSession("trackPlay") && !playing) {
            playing = true;
            record("play", null);
        }
    }

    public synchronized void trackPause() {
        if (inSession("trackPause") && playing) {
            playing = false;
            record("pause", null);
        }
    }

    public synchronized void trackSessionEnd() {
        if (inSession("trackSessionEnd")) {
            record("sessionEnd", null);
            mediaInfo = null;
            playing = false;
        }
    }

    /** The recorded events, oldest first. */
    synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    private boolean inSession(String call) {
        if (mediaInfo == null) {
            MobileCore.log(false, call + ": no media session, ignored");
            return false;
        }
        return true;
    }

    private void record(String name, Map<String, Object> data) {
        Event event = new Event(name, data);
        events.add(event);
        MobileCore.log(true, "Media " + event);
    }

    /** One tracked event: its name, data and time. */
    static final class Event {
        final String name;
        final Map<String, Object> data;
        final long timestamp = System.currentTimeMillis();

        Event(String name, Map<String, Object> data) {
            this.name = name;
            this.data = data == null ? Collections.emptyMap() : Collections.unmodifiableMap(data);
        }

        @Override
        public String toString() {
            return name + " " + data;
        }
    }
}
