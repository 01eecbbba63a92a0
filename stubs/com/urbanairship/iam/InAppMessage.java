// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.iam;

/** An in-app message, known by its name. */
public class InAppMessage {

    final String name;

    InAppMessage(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "InAppMessage{name=" + name + "}";
    }
}
