// Stands in for the broadcaster's content API: a local replacement for the search, suggestion, A–Z and web page services.
package stubs.contentserver;

import static stubs.contentserver.ContentServer.list;
import static stubs.contentserver.ContentServer.map;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Built per request from data/programes.json: the suggestions (maybe), the searches over titles
 * (cerca/programes, cerca/tots|videos|audios with text, pagina, items_pagina), the A–Z filters
 * (data/azfilters.json) and lists (az/programes, az/videos by canal), the web pages of programmes,
 * videos and audios (programa/*), of sections (seccio/*) and the others (pagina/*, web/*), and
 * one-colour placeholder images (imatge/*).
 */
final class Browse {

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("maybe", Browse::maybe);
        handlers.put("cerca/programes", Browse::searchProgrammes);
        for (String kind : new String[]{"tots", "videos", "audios"}) handlers.put("cerca/" + kind, c -> searchMultimedia(c, kind));
        handlers.put("imatge/*", Entry::image);
        handlers.put("az/filtres", c -> ContentServer.data("azfilters", c));
        handlers.put("az/programes", Browse::azProgrammes);
        handlers.put("az/videos", Browse::azVideos);
        handlers.put("programa/*", Browse::programmePage);
        handlers.put("pagina/*", Browse::webPage);
        handlers.put("seccio/*", Browse::sectionPage);
        handlers.put("web/*", Browse::webPage);
    }

    static List<Map<String, Object>> all(String kind, ContentServer.Call c) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(map(ContentServer.data("programes", c)).get(kind))) out.add(map(o));
        return out;
    }

    static Map<String, Object> programme(long id, ContentServer.Call c) throws IOException {
        for (Map<String, Object> p : all("programes", c)) if (((Long) p.get("id")) == id) return p;
        return null;
    }

    static boolean radio(Map<String, Object> p) { return "radio".equals(p.get("canal")); }

    static String fold(Object s) {
        return Normalizer.normalize(String.valueOf(s), Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static List<Object> images(ContentServer.Call c, Object id, String... sizes) {
        List<Object> out = new ArrayList<>();
        for (String size : sizes) out.add(new LinkedHashMap<>(Map.of("mida", size, "text", c.base() + "imatge/" + id + "_" + size + ".png")));
        return out;
    }

    /** A programme as the lists give it. */
    static Map<String, Object> programmeItem(Map<String, Object> p, ContentServer.Call c, String... sizes) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.get("id"));
        m.put("titol", p.get("titol"));
        m.put("nombonic", p.get("nombonic"));
        m.put("entradeta", p.get("entradeta"));
        m.put("tipologia", radio(p) ? "WCR_PROGRAMA" : "PTVC_PROGRAMA");
        m.put("domini", radio(p) ? "PUCR" : "sx3".equals(p.get("canal")) ? "PUS3" : "TVC");
        m.put("imatges", images(c, p.get("id"), sizes));
        return m;
    }

    /** A video or audio as the searches give it, with its programme. */
    static Map<String, Object> multimediaItem(Map<String, Object> v, boolean audio, ContentServer.Call c) throws IOException {
        Map<String, Object> p = programme((Long) v.get("programa"), c), m = new LinkedHashMap<>();
        m.put("id", v.get("id"));
        m.put("titol", v.get("titol"));
        m.put("entradeta", p.get("entradeta"));
        m.put("durada", v.get("durada"));
        m.put("tipologia", audio ? "WCR_AUDIO_MM" : "PTVC_VIDEO_MM");
        m.put("domini", programmeItem(p, c).get("domini"));
        m.put("nom_friendly", p.get("nombonic"));
        m.put("codis_etics", List.of(Map.of("id", v.getOrDefault("codi_etic", "CE_TP"))));
        m.put("imatges", images(c, v.get("id"), "326x184", "670x378"));
        m.put(audio ? "programes_radio" : "programes_tv", List.of(Map.of("id", p.get("id"), "desc", p.get("titol"),
                "nom", p.get("titol"), "nom_bonic", p.get("nombonic"), "tipologia", audio ? "WCR_PROGRAMA" : "PTVC_PROGRAMA", "titol", p.get("titol"))));
        return m;
    }

    /** The page of [items] that pagina and items_pagina ask for, in the resposta envelope. */
    static Map<String, Object> page(List<Object> items, ContentServer.Call c) {
        int size = Integer.parseInt(c.param("items_pagina", "10")), total = Math.max(1, (items.size() + size - 1) / size);
        int page = Math.max(1, Integer.parseInt(c.param("pagina", "1")));
        List<Object> slice = items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size));
        return Map.of("resposta", Map.of("items", Map.of("item", slice),
                "paginacio", Map.of("pagina_actual", (long) page, "total_pagines", (long) total, "total_items", (long) items.size(), "items_pagina", (long) size)));
    }

    private static Object maybe(ContentServer.Call c) throws IOException {
        boolean radio = "radio".equals(c.param("canal", ""));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : all("programes", c)) if (radio(p) == radio) items.add(programmeItem(p, c, "288x422"));
        return page(items, c);
    }

    private static Object searchProgrammes(ContentServer.Call c) throws IOException {
        String text = fold(c.param("text", ""));
        List<Object> items = new ArrayList<>();
        if (!text.isBlank()) for (Map<String, Object> p : all("programes", c)) if (fold(p.get("titol")).contains(text)) items.add(programmeItem(p, c, "288x422"));
        return page(items, c);
    }

    /** Videos and audios whose own title or whose programme's title holds the text. */
    private static Object searchMultimedia(ContentServer.Call c, String kind) throws IOException {
        String text = fold(c.param("text", ""));
        List<Object> items = new ArrayList<>();
        for (String k : new String[]{"videos", "audios"}) {
            if (text.isBlank() || !kind.equals("tots") && !kind.equals(k)) continue;
            for (Map<String, Object> v : all(k, c)) {
                if (fold(v.get("titol")).contains(text) || fold(programme((Long) v.get("programa"), c).get("titol")).contains(text)) {
                    items.add(multimediaItem(v, k.equals("audios"), c));
                }
            }
        }
        return page(items, c);
    }

    // ---- A–Z ----

    /** The programmes a canal param names: tots (every television one), tv3, sx3, radio. */
    static List<Map<String, Object>> ofChannel(String canal, ContentServer.Call c) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : all("programes", c)) {
            if ("tots".equals(canal) ? !radio(p) : canal.equals(p.get("canal"))) out.add(p);
        }
        out.sort((a, b) -> fold(a.get("titol")).compareTo(fold(b.get("titol"))));
        return out;
    }

    /** The letter a title is listed under: its first letter, without accents, in capitals (a digit stays a digit). */
    static String letter(Object title) { return fold(title).substring(0, 1).toUpperCase(Locale.ROOT); }

    /** Programmes grouped by letter (agrupat=no: one plain list). */
    private static Object azProgrammes(ContentServer.Call c) throws IOException {
        List<Object> plain = new ArrayList<>();
        Map<String, List<Object>> byLetter = new LinkedHashMap<>();
        for (Map<String, Object> p : ofChannel(c.param("canal", "tots"), c)) {
            Map<String, Object> item = programmeItem(p, c, "288x422");
            item.put("lletra", letter(p.get("titol")));
            item.put("url", c.base() + "programa/" + p.get("nombonic"));
            plain.add(item);
            byLetter.computeIfAbsent(letter(p.get("titol")), k -> new ArrayList<>()).add(item);
        }
        if ("no".equals(c.param("agrupat", ""))) return Map.of("resposta", Map.of("items", Map.of("item", plain)));
        List<Object> letters = new ArrayList<>();
        byLetter.forEach((l, items) -> letters.add(Map.of("valor", l, "item", items)));
        return Map.of("resposta", Map.of("items", Map.of("lletra", letters)));
    }

    /** The videos of the programmes a canal param names, by title. */
    private static Object azVideos(ContentServer.Call c) throws IOException {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> p : ofChannel(c.param("canal", "tots"), c)) ids.add(p.get("id"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> v : all("videos", c)) {
            if (!ids.contains(v.get("programa"))) continue;
            Map<String, Object> m = multimediaItem(v, false, c);
            m.keySet().retainAll(List.of("id", "titol", "nom_friendly", "domini", "tipologia", "imatges"));
            items.add(m);
        }
        items.sort((a, b) -> fold(map(a).get("titol")).compareTo(fold(map(b).get("titol"))));
        return Map.of("resposta", Map.of("items", Map.of("item", items)));
    }

    // ---- web pages ----

    static String html(String title, Map<String, String> links) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1><ul>");
        links.forEach((text, url) -> b.append("<li><a href=\"").append(url).append("\">").append(text).append("</a></li>"));
        return b.append("</ul></body></html>").toString();
    }

    static String videoUrl(Map<String, Object> v, boolean audio, ContentServer.Call c) throws IOException {
        return c.base() + "programa/" + programme((Long) v.get("programa"), c).get("nombonic") + (audio ? "/audio/" : "/video/") + v.get("id");
    }

    /** programa/NAME: the programme's page with its videos or audios; programa/ANY/video|audio/ID: one video or audio, with
     * its link to play it (the app fills the programme part with the item's id too). */
    private static Object programmePage(ContentServer.Call c) throws IOException {
        String[] parts = c.path().split("/");
        if (parts.length == 4) {
            for (Map<String, Object> v : all(parts[2].equals("audio") ? "audios" : "videos", c)) {
                if (!String.valueOf(v.get("id")).equals(parts[3])) continue;
                Map<String, Object> p = programme((Long) v.get("programa"), c);
                return html(p.get("titol") + ": " + v.get("titol"), Map.of(String.valueOf(p.get("titol")), c.base() + "programa/" + p.get("nombonic"),
                        parts[2].equals("audio") ? "Escolta" : "Mira", c.base() + "reproduir/" + parts[2] + "/" + v.get("id")));
            }
            return null;
        }
        Map<String, Object> p = null;
        for (Map<String, Object> q : all("programes", c)) if (q.get("nombonic").equals(parts[1]) || String.valueOf(q.get("id")).equals(parts[1])) p = q;
        if (p == null) return null;
        Map<String, String> links = new LinkedHashMap<>();
        for (String k : new String[]{"videos", "audios"}) {
            for (Map<String, Object> v : all(k, c)) if (v.get("programa").equals(p.get("id"))) links.put(String.valueOf(v.get("titol")), videoUrl(v, k.equals("audios"), c));
        }
        return html(String.valueOf(p.get("titol")), links);
    }

    /** seccio/NAME: the section's programmes (their seccio in data/programes.json), titled as data/sections.json names it. */
    private static Object sectionPage(ContentServer.Call c) throws IOException {
        String name = c.path().substring(c.path().indexOf('/') + 1), title = null;
        for (Object o : list(ContentServer.data("sections", c))) if (String.valueOf(map(o).get("url")).endsWith("seccio/" + name)) title = (String) map(o).get("name");
        if (title == null) return null;
        Map<String, String> links = new LinkedHashMap<>();
        for (Map<String, Object> p : all("programes", c)) if (name.equals(p.get("seccio"))) links.put(String.valueOf(p.get("titol")), c.base() + "programa/" + p.get("nombonic"));
        links.put("Programes A-Z", c.base() + "a-z/tots");
        return html(title, links);
    }

    /** pagina/ultims-dies: the newest videos and audios; pagina/la-meva-llista: the programmes to follow; else a plain page. */
    private static Object webPage(ContentServer.Call c) throws IOException {
        String name = c.path().substring(c.path().indexOf('/') + 1);
        Map<String, String> links = new LinkedHashMap<>();
        switch (name) {
            case "ultims-dies" -> {
                for (String k : new String[]{"videos", "audios"}) for (Map<String, Object> v : all(k, c)) links.put(String.valueOf(v.get("titol")), videoUrl(v, k.equals("audios"), c));
                return html("Últims dies", links);
            }
            case "la-meva-llista" -> {
                for (Map<String, Object> p : all("programes", c)) links.put(String.valueOf(p.get("titol")), c.base() + "programa/" + p.get("nombonic"));
                return html("La meva llista", links);
            }
            default -> {
                return html(name, Map.of("Inici", c.base()));
            }
        }
    }
}
