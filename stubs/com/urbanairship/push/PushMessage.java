// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A received push, read from its extras: "title", "alert", and "actions" (a JSON object of action
 * name to value; each value is kept as its JSON text).
 */
public class PushMessage {

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_ALERT = "alert";
    static final String EXTRA_ACTIONS = "actions";

    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : new Bundle(extras);
    }

    public String getTitle() {
        return extras.getString(EXTRA_TITLE);
    }

    public String getAlert() {
        return extras.getString(EXTRA_ALERT);
    }

    public Map<String, String> getActions() {
        String json = extras.getString(EXTRA_ACTIONS);
        Map<String, String> actions = new LinkedHashMap<>();
        if (json == null || json.isEmpty()) {
            return actions;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                actions.put(name, String.valueOf(object.get(name)));
            }
        } catch (JSONException e) {
            return Collections.emptyMap();
        }
        return actions;
    }

    @Override
    public String toString() {
        return "PushMessage{title=" + getTitle() + ", alert=" + getAlert() + "}";
    }
}
