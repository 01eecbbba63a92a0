// Stands in for the older program's player core page and media (cat.tv3.mvp): the page drives the app's tvcNativePlayer bridge; media is placeholder bytes.
package stubs.contentserver;

import java.util.Map;

/** The player core page (require('app') fetching the video feed, or a live channel's, through tvcNativePlayer.ajax, then setSrc) and the media it points at. */
final class TresacPlayer {

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("tresac/mvp.html", c -> "<!doctype html><html><head><meta charset=\"utf-8\"><title>MVP</title><script>\n"
                + "var base = '" + c.base() + "tresac/', p = tvcNativePlayer;\n"
                + "function play(src) { p.setSrc(src); p.startPlaylist(); p.playVideo(); }\n"
                + "function onVideo(xml) { play(new DOMParser().parseFromString(xml, 'text/xml').querySelector('video').getAttribute('url')); }\n"
                + "function onError(e) { p.log(e, 'error'); p.endPlaylist(); }\n"
                + "window.require = function () { return {\n"
                + "  initWithIdint: function (id) { p.ajax(base + 'video?id=' + id, 'onVideo', 'onError', 'xml'); },\n"
                + "  initLiveWithIdint: function (canal) { p.ajax(base + 'directe?canal=' + canal, 'onVideo', 'onError', 'xml'); },\n"
                + "  initAudioWithIdint: function (id) { play(base + 'media?format=mp3&id=' + id); },\n"
                + "  initWithURLFeeds: function (url) { p.ajax(url, 'onVideo', 'onError', 'xml'); },\n"
                + "  initWithXMLFeeds: function (xml) { onVideo(xml); } }; };\n"
                + "</script></head><body onload=\"p.loaded()\"></body></html>");
        handlers.put("tresac/directe", c -> {
            for (Object o : ContentServer.list(TresacFeeds.data(c).get("canals")))
                if (c.param("canal", "").equals(ContentServer.map(o).get("id")))
                    return TresacFeeds.xml("<video url=\"" + c.base() + "tresac/media?canal=" + TresacFeeds.esc(c.param("canal", "")) + "\"/>");
            return new ContentServer.Reply(404, "text/plain; charset=utf-8", "no live channel " + c.param("canal", ""));
        });
        handlers.put("tresac/media", c -> new ContentServer.Reply(200, (c.param("format", "").equals("mp3") ? "audio/mpeg" : "video/mp4")
                + "; charset=ISO-8859-1", "placeholder media " + c.query()));
    }
}
