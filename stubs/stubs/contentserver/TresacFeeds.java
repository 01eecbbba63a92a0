// Stands in for the older program's feeds (cat.tv3.eng.tresac): XML in ISO-8859-1, built per request from data/tresac.json.
package stubs.contentserver;

import static stubs.contentserver.ContentServer.list;
import static stubs.contentserver.ContentServer.map;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The config (&lt;acces&gt;; the setting tresplay.content.publi overrides publiActiva), the channel list and logos, the video lists (destacats, mesvistos) and the programmes A–Z. */
final class TresacFeeds {

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("tresac/config.xml", TresacFeeds::config);
        handlers.put("tresac/canals", TresacFeeds::canals);
        handlers.put("tresac/llistats", TresacFeeds::llistats);
        handlers.put("tresac/programes", TresacFeeds::programes);
        // The canal, id and programa parameters are ignored, so each channel logo and each video
        // or programme image is the same grey placeholder, unlike the broadcaster's feeds, which
        // point at real pictures.
        handlers.put("tresac/logo", Entry::image);
        handlers.put("tresac/img", Entry::image);
    }

    private static Object config(ContentServer.Call c) throws IOException {
        StringBuilder x = new StringBuilder("<acces");
        map(data(c).get("acces")).forEach((k, v) -> x.append(' ').append(k).append("=\"").append(esc(k.equals("publiActiva") ? ContentServer.setting("publi", (String) v) : v)).append('"'));
        return xml(x.append("/>"));
    }

    private static Object canals(ContentServer.Call c) throws IOException {
        StringBuilder x = new StringBuilder("<canals>");
        for (Object o : list(data(c).get("canals"))) {
            String id = esc(map(o).get("id")), logo = c.base() + "tresac/logo?canal=" + id;
            x.append("<item id=\"").append(id).append("\" canalid=\"").append(id).append("\" nom=\"").append(esc(map(o).get("nom")))
                    .append("\" logo=\"").append(logo).append("\" logo_b=\"").append(logo).append("\" logo_m=\"").append(logo).append("\">")
                    .append(el("link", c.base() + "tresac/directe.html?canal=" + id)).append(el("media", c.base() + "tresac/media?canal=" + id))
                    .append("</item>");
        }
        return xml(x.append("</canals>"));
    }

    /** tipus=destacats: the videos marked so, in file order; mesvistos: by views; page p of n items. */
    private static Object llistats(ContentServer.Call c) throws IOException {
        Map<String, Object> d = data(c);
        List<Map<String, Object>> videos = new ArrayList<>();
        for (Object o : list(d.get("videos"))) videos.add(map(o));
        String tipus = c.param("tipus", "");
        if (tipus.equals("destacats")) videos.removeIf(v -> !Boolean.TRUE.equals(v.get("destacat")));
        else if (tipus.equals("mesvistos")) videos.sort(Comparator.comparing(v -> -(Long) v.get("vistes")));
        else if (tipus.equals("videos_programa")) videos.removeIf(v -> !v.get("programa").equals(c.param("id", "")));
        else return null;
        return xml(videoList("llistat", "", d, videos, c, false));
    }

    /** A list of videos with its &lt;dades&gt; paging block (textbusca, totals, current page), as the lists and the search share it. */
    static StringBuilder videoList(String root, String text, Map<String, Object> d, List<Map<String, Object>> videos, ContentServer.Call c, boolean related) {
        int n = Integer.parseInt(c.param("n", "20")), p = Integer.parseInt(c.param("p", "1"));
        StringBuilder x = new StringBuilder("<" + root + "><dades>").append(el("textbusca", text)).append(el("total_items", videos.size()))
                .append(el("total_pages", (videos.size() + n - 1) / n)).append(el("elements_page", n)).append(el("max_pages", (videos.size() + n - 1) / n))
                .append(el("currentPage", p)).append("</dades>");
        for (Map<String, Object> v : page(videos, c)) {
            String titol = (String) v.get("titol"), programa = (String) programa(d, v.get("programa")).get("titol");
            String img = c.base() + "tresac/img?id=" + v.get("id");
            x.append(related ? "<item>" + el("id", v.get("id")) + el("title", titol) : "<item idint=\"" + esc(v.get("id")) + "\">" + el("titol", titol))
                    .append(el("titol_parsed", titol.toLowerCase().replaceAll("[^\\p{L}0-9]+", "-"))).append(el("subtitol", programa))
                    .append(el("nom_programa", programa)).append(el("keyframe", img)).append(el("entradeta", programa + ": " + titol + "."))
                    .append(el("data", v.get("data"))).append(el("durada_h", v.get("durada"))).append(el("codi_etic_idName", "CE_TP"))
                    .append(el("codi_etic_name", "Tots els públics")).append("<imatges><img size=\"320x180\">").append(esc(img)).append("</img></imatges></item>");
        }
        return x.append("</").append(root).append(">");
    }

    /** The programmes on air, or with arxiu=true those of the archive, by title; page p of n items. */
    private static Object programes(ContentServer.Call c) throws IOException {
        boolean arxiu = c.param("arxiu", "false").equals("true");
        List<Map<String, Object>> programes = new ArrayList<>();
        for (Object o : list(data(c).get("programes"))) if (Boolean.TRUE.equals(map(o).get("arxiu")) == arxiu) programes.add(map(o));
        programes.sort(Comparator.comparing(p -> (String) p.get("titol"), Collator.getInstance(Locale.forLanguageTag("ca"))));
        StringBuilder x = new StringBuilder("<programes>");
        for (Map<String, Object> p : page(programes, c)) {
            String id = esc(p.get("id"));
            x.append("<item idint=\"").append(id).append("\">").append(el("titol", p.get("titol"))).append(el("idint_rss", id))
                    .append(el("url", c.base() + "tresac/programa.html?id=" + id)).append("<imatges><image size=\"426x240\">")
                    .append(c.base()).append("tresac/img?programa=").append(id).append("</image></imatges></item>");
        }
        return xml(x.append("</programes>"));
    }

    static Map<String, Object> data(ContentServer.Call c) throws IOException { return map(ContentServer.data("tresac", c)); }

    static Map<String, Object> programa(Map<String, Object> d, Object id) {
        for (Object p : list(d.get("programes"))) if (map(p).get("id").equals(id)) return map(p);
        return Map.of("titol", "");
    }

    private static <T> List<T> page(List<T> all, ContentServer.Call c) {
        int n = Integer.parseInt(c.param("n", "20")), from = (Integer.parseInt(c.param("p", "1")) - 1) * n;
        return all.subList(Math.min(from, all.size()), Math.min(from + n, all.size()));
    }

    static String el(String name, Object text) { return "<" + name + ">" + esc(text) + "</" + name + ">"; }

    static String esc(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    static ContentServer.Reply xml(CharSequence body) {
        return new ContentServer.Reply(200, "text/xml; charset=ISO-8859-1", "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + body);
    }
}
