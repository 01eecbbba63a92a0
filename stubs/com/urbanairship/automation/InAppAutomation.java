// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.automation;

import com.urbanairship.iam.InAppMessageManager;

/** In-app automation: holds the in-app message manager. */
public class InAppAutomation {

    private static final InAppAutomation SHARED = new InAppAutomation();

    private final InAppMessageManager inAppMessageManager = new InAppMessageManager();

    private InAppAutomation() {
    }

    public static InAppAutomation shared() {
        return SHARED;
    }

    public InAppMessageManager getInAppMessageManager() {
        return inAppMessageManager;
    }
}
