// Stands in for the older program's video feeds (cat.tv3.eng.tresac): XML in ISO-8859-1, built per request from data/tresac.json.
package stubs.contentserver;

import static stubs.contentserver.ContentServer.list;
import static stubs.contentserver.ContentServer.map;
import static stubs.contentserver.TresacFeeds.data;
import static stubs.contentserver.TresacFeeds.el;
import static stubs.contentserver.TresacFeeds.esc;
import static stubs.contentserver.TresacFeeds.programa;
import static stubs.contentserver.TresacFeeds.videoList;
import static stubs.contentserver.TresacFeeds.xml;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A video's detail (by id; 404 for an unknown one), related videos (same programme), a programme's file and upcoming broadcasts, the search over titles. */
final class TresacVideos {

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("tresac/video", TresacVideos::video);
        handlers.put("tresac/relacionats", c -> xml(videoList("llistat", "", data(c), videos(c, v -> v.get("programa").equals(c.param("id", ""))), c, true)));
        handlers.put("tresac/programa", TresacVideos::programaFile);
        handlers.put("tresac/emissions", TresacVideos::emissions);
        handlers.put("tresac/cerca", TresacVideos::cerca);
    }

    private static Object video(ContentServer.Call c) throws IOException {
        List<Map<String, Object>> found = videos(c, v -> v.get("id").equals(c.param("id", "")));
        if (found.isEmpty()) return null;
        Map<String, Object> v = found.get(0);
        String id = esc(v.get("id")), base = c.base() + "tresac/";
        return xml(new StringBuilder("<detall><item>").append(el("id", v.get("id"))).append(el("title", v.get("titol")))
                .append(el("promo", programa(data(c), v.get("programa")).get("titol"))).append(el("codi_etic", v.getOrDefault("codi_etic", "CE_TP")))
                .append(el("durada_h", v.get("durada"))).append(el("desc", v.getOrDefault("desc", ""))).append(el("data", v.get("data")))
                .append(el("categoria", v.get("programa"))).append("<imatges><img size=\"426x240\">").append(base).append("img?id=").append(id)
                .append("</img></imatges><video url=\"").append(base).append("media?id=").append(id).append("\"/>")
                .append(Boolean.TRUE.equals(v.get("podcast")) ? "<podcast url=\"" + base + "podcast/" + id + ".mp3\"/>" : "")
                .append("<comparteix url=\"").append(base).append("video.html?id=").append(id).append("\"/></item></detall>"));
    }

    private static Object programaFile(ContentServer.Call c) throws IOException {
        Map<String, Object> p = programa(data(c), c.param("id", ""));
        if (!p.containsKey("id")) return null;
        String id = esc(p.get("id")), base = c.base() + "tresac/";
        return xml(new StringBuilder("<fitxa_programa>").append(el("idint", p.get("id"))).append(el("titol_neg", p.get("titol")))
                .append(el("url", base + "programa.html?id=" + id)).append(el("descr_curt", p.getOrDefault("descr", "")))
                .append(el("url_facebook", base + "social.html?xarxa=facebook&id=" + id)).append(el("url_twitter", base + "social.html?xarxa=twitter&id=" + id))
                .append("<imatges><image size=\"426x240\">").append(base).append("img?programa=").append(id).append("</image></imatges></fitxa_programa>"));
    }

    /** The programme's broadcasts from today on: each entry of its "emissions" is a channel, a day offset and an hour. */
    private static Object emissions(ContentServer.Call c) throws IOException {
        Map<String, Object> p = programa(data(c), c.param("id", ""));
        StringBuilder x = new StringBuilder("<emissions>");
        int num = 0;
        for (Object o : list(p.getOrDefault("emissions", List.of()))) {
            Map<String, Object> e = map(o);
            LocalDate day = LocalDate.now().plusDays((Long) e.get("dies"));
            x.append("<item num=\"").append(++num).append("\">").append(el("link", c.base() + "tresac/programa.html?id=" + esc(p.get("id"))))
                    .append(el("subtitolat", "SI")).append(el("dual", "NO")).append(el("codi_etic", e.getOrDefault("codi_etic", "TP")))
                    .append(el("cadena", e.get("canal"))).append(el("dia_setmana", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.forLanguageTag("ca"))))
                    .append(el("data", day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))).append(el("hora", e.get("hora")))
                    .append(el("capitol", e.getOrDefault("capitol", ""))).append(el("nom_programa", p.get("titol")))
                    .append(el("sinopsi", p.getOrDefault("descr", ""))).append("</item>");
        }
        return xml(x.append("</emissions>"));
    }

    /** The videos whose title holds every word of text (case and accents aside). */
    private static Object cerca(ContentServer.Call c) throws IOException {
        String text = c.param("text", "");
        List<String> words = List.of(fold(text).split("\\s+"));
        return xml(videoList("cerca", text, data(c), videos(c, v -> words.stream().allMatch(fold((String) v.get("titol"))::contains)), c, false));
    }

    private static String fold(String s) {
        return java.text.Normalizer.normalize(s.toLowerCase(Locale.ROOT), java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim();
    }

    private static List<Map<String, Object>> videos(ContentServer.Call c, java.util.function.Predicate<Map<String, Object>> keep) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(data(c).get("videos"))) if (keep.test(map(o))) out.add(map(o));
        return out;
    }
}
