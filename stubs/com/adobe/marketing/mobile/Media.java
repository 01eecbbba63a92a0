// Stand-in for the Adobe Experience Platform Mobile SDK (not served by any registry here): only the members this project calls.
package com.adobe.marketing.mobile;

import java.util.HashMap;

/** The Media extension: media objects and trackers. */
public final class Media extends Extension {

    public static final Class<? extends Extension> EXTENSION = Media.class;

    static final String KEY_NAME = "name";
    static final String KEY_ID = "id";
    static final String KEY_LENGTH = "length";
    static final String KEY_STREAM_TYPE = "streamType";
    static final String KEY_MEDIA_TYPE = "mediaType";

    private Media() {
    }

    public enum MediaType {
        Audio
    }

    /** The media's details for trackSessionStart; empty when the name or id is missing. */
    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        HashMap<String, Object> media = new HashMap<>();
        if (name == null || name.isEmpty() || id == null || id.isEmpty() || mediaType == null) {
            MobileCore.log(false, "createMediaObject: name, id and media type are required");
            return media;
        }
        media.put(KEY_NAME, name);
        media.put(KEY_ID, id);
        media.put(KEY_LENGTH, length);
        media.put(KEY_STREAM_TYPE, streamType);
        media.put(KEY_MEDIA_TYPE, mediaType.name());
        return media;
    }

    public static MediaTracker createTracker() {
        return new MediaTracker();
    }
}
