// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.iam;

/** How an in-app message ended, e.g. "button_click", "user_dismissed" or "timed_out". */
public class ResolutionInfo {

    final String type;

    ResolutionInfo(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ResolutionInfo{type=" + type + "}";
    }
}
