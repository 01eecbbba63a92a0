// Stands in for the older program's guide, podcast and portal feeds (cat.tv3.eng.tresac): XML in ISO-8859-1, built per request from data/tresac.json.
package stubs.contentserver;

import static stubs.contentserver.ContentServer.list;
import static stubs.contentserver.ContentServer.map;
import static stubs.contentserver.TresacFeeds.data;
import static stubs.contentserver.TresacFeeds.el;
import static stubs.contentserver.TresacFeeds.esc;
import static stubs.contentserver.TresacFeeds.xml;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The guide (a channel's day schedule, the same each day, for dies days from data), the podcasts with their sub-podcasts, the mobile portals. */
final class TresacGuide {

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("tresac/programacio", TresacGuide::programacio);
        handlers.put("tresac/podcasts", TresacGuide::podcasts);
        handlers.put("tresac/portals", TresacGuide::portals);
    }

    /** A channel without a schedule in data gives no &lt;programacio&gt; at all; items of type bloc follow their programme. */
    private static Object programacio(ContentServer.Call c) throws IOException {
        Object slots = map(data(c).get("graella")).get(c.param("canal", ""));
        LocalDate from = LocalDate.parse(c.param("data", ""), DateTimeFormatter.BASIC_ISO_DATE);
        StringBuilder x = new StringBuilder("<graella>");
        for (int d = 0; slots != null && d < Integer.parseInt(c.param("dies", "1")); d++) {
            LocalDate day = from.plusDays(d);
            long offset = day.toEpochDay() - LocalDate.now().toEpochDay();
            String dia = offset == 0 ? "Avui" : offset == 1 ? "Demà" : day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.forLanguageTag("ca"));
            x.append("<programacio dia=\"").append(dia).append("\" data=\"").append(day.format(DateTimeFormatter.BASIC_ISO_DATE)).append("\">");
            for (Object o : list(slots)) {
                Map<String, Object> p = map(o);
                x.append(p.containsKey("bloc") ? "<item type=\"bloc\"" : "<item").append(" hora=\"").append(p.get("hora"))
                        .append("\" codi_etic=\"").append(p.getOrDefault("codi_etic", "TP")).append("\" id_programa=\"").append(p.getOrDefault("id_programa", ""))
                        .append("\">").append(el("titol", p.get("titol"))).append(el("capitol", p.getOrDefault("capitol", "")))
                        .append(el("desc", p.getOrDefault("desc", ""))).append("</item>");
            }
            x.append("</programacio>");
        }
        return xml(x.append("</graella>"));
    }

    private static Object podcasts(ContentServer.Call c) throws IOException {
        StringBuilder x = new StringBuilder("<podcasts>");
        for (Object o : list(data(c).get("podcasts"))) {
            Map<String, Object> p = map(o);
            x.append("<item num=\"").append(p.get("num")).append("\">").append(podcast(c, p)).append("<relations>");
            for (Object r : list(p.getOrDefault("relations", List.of())))
                x.append("<relation num=\"").append(map(r).get("num")).append("\">").append(podcast(c, map(r))).append("</relation>");
            x.append("</relations></item>");
        }
        return xml(x.append("</podcasts>"));
    }

    private static String podcast(ContentServer.Call c, Map<String, Object> p) {
        String feed = c.base() + "tresac/podcast.xml?";
        return el("titol", p.get("titol")) + el("subscriure", feed + "num=" + p.get("num")) + el("itunes", feed + "itunes=" + p.get("num"));
    }

    private static Object portals(ContentServer.Call c) throws IOException {
        StringBuilder x = new StringBuilder("<portals>");
        for (Object o : list(data(c).get("portals"))) {
            String id = esc(map(o).get("id"));
            x.append("<item id=\"").append(id).append("\" nom=\"").append(esc(map(o).get("nom"))).append("\" logo=\"").append(c.base())
                    .append("tresac/img?portal=").append(id).append("\" url=\"").append(c.base()).append("tresac/portal.html?id=").append(id).append("\"/>");
        }
        return xml(x.append("</portals>"));
    }
}
