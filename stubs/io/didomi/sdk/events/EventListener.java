// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk.events;

/** Extended by the app to hear about consent UI events; every method does nothing by default. */
public class EventListener {

    public void hideNotice(HideNoticeEvent event) {
    }
}
