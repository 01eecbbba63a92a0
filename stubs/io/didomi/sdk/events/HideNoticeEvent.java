// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk.events;

/** Sent when the consent notice is hidden after the user made a choice. */
public class HideNoticeEvent {

    public HideNoticeEvent() {
    }
}
