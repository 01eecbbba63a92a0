// Stand-in for the old Adobe AppMeasurement (ADMS_Measurement; not in the served com.adobe.mobile library): only the members this project calls.
package com.adobe.adms.measurement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the variables set on it and records each hit (page view, events, link) as a line of
 * text, the latest MAX_HITS of them, instead of sending it.
 */
public final class ADMS_Measurement {

    static final String TAG = "ADMS";
    static final int MAX_HITS = 200;
    private static ADMS_Measurement instance;

    private final Map<String, String> vars = new TreeMap<>();
    private final List<String> hits = new ArrayList<>();
    private String reportSuiteIDs;
    private String trackingServer;
    private String currentActivity;

    private ADMS_Measurement() {
    }

    /**
     * This stub ignores the context, unlike the Adobe library, which keeps the context it is first
     * given for the app's stored data.
     */
    public static synchronized ADMS_Measurement sharedInstance(Context context) {
        return sharedInstance();
    }

    public static synchronized ADMS_Measurement sharedInstance() {
        if (instance == null) {
            instance = new ADMS_Measurement();
        }
        return instance;
    }

    public synchronized void configureMeasurement(String reportSuiteIDs, String trackingServer) {
        this.reportSuiteIDs = reportSuiteIDs;
        this.trackingServer = trackingServer;
    }

    public synchronized void startActivity(Activity activity) {
        currentActivity = activity == null ? null : activity.getClass().getSimpleName();
    }

    public synchronized void stopActivity() {
        currentActivity = null;
    }

    public synchronized void setProp(int number, String value) {
        vars.put("prop" + number, value);
    }

    public synchronized void setEvar(int number, String value) {
        vars.put("eVar" + number, value);
    }

    public synchronized void setChannel(String channel) {
        vars.put("channel", channel);
    }

    public synchronized void setAppState(String appState) {
        vars.put("appState", appState);
    }

    public synchronized void clearVars() {
        vars.clear();
    }

    public synchronized void track() {
        record("track " + vars);
    }

    public synchronized void trackEvents(String events) {
        record("trackEvents " + events + " " + vars);
    }

    public synchronized void trackLink(String linkURL, String linkType, String linkName,
                                       Hashtable<String, Object> contextData, Hashtable<String, Object> variables) {
        record("trackLink " + linkType + " " + linkName + " " + linkURL
                + (contextData == null ? "" : " " + contextData) + (variables == null ? "" : " " + variables));
    }

    /** The recorded hits, oldest first. */
    synchronized List<String> getHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }

    private void record(String hit) {
        String line = "[" + reportSuiteIDs + "@" + trackingServer + "] " + currentActivity + " " + hit;
        if (hits.size() == MAX_HITS) {
            hits.remove(0);
        }
        hits.add(line);
        Log.d(TAG, line);
    }
}
