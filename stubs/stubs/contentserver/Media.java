// Stands in for the broadcaster's live, player and media services: a local replacement that computes them from data/media.json and writes its own audio.
package stubs.contentserver;

import static stubs.contentserver.ContentServer.list;
import static stubs.contentserver.ContentServer.map;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * lives (getLives; with cadena: getLivesInfo): each channel's now and next from its schedule at this request's time;
 * goodmorning, fastchannels; logo (a plain PNG); mvp (player configuration), player (the player page, 404 for an
 * unknown video), mediajsp (the video's media); audiomediajsp (idint: a channel code gives its live JSON, a number the
 * on-demand audio's); audio (MP3 silence of the audio's length), live.m3u8 / live.aac (a sliding HLS window of
 * 6 s ADTS segments); servertime; pixmarklive, pixmarkvod (audience marks).
 */
public final class Media {

    private static final int SEGMENT_SECONDS = 6;

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("lives", Media::lives);
        handlers.put("goodmorning", c -> data(c).get("goodmorning"));
        handlers.put("fastchannels", Media::fastChannels);
        // The name parameter is ignored here, so every channel, fast-channel and audio logo is the
        // same plain grey 64×64 PNG (unless w, h or c are passed), whereas the broadcaster serves
        // each one's own artwork.
        handlers.put("logo", Entry::image);
        handlers.put("mvp", c -> Map.of("url_embed", c.base() + "player?id=$(id)&device=$(device)", "url_mediaJSP", c.base() + "mediajsp?idint=$(idint)&device=$(device)"));
        handlers.put("player", Media::player);
        handlers.put("mediajsp", Media::mediaJsp);
        handlers.put("audiomediajsp", Media::audioMediaJsp);
        handlers.put("audio", Media::audio);
        handlers.put("live.m3u8", Media::playlist);
        // The canal parameter is ignored, so every channel streams the same silent segments,
        // whereas the broadcaster's live streams carry each station's own audio.
        handlers.put("live.aac", c -> new ContentServer.Reply(200, "audio/aac; charset=ISO-8859-1", segment(Long.parseLong(c.param("n", "0")))));
        handlers.put("servertime", c -> Map.of("time", String.valueOf(System.currentTimeMillis() / 1000)));
        // Audience marks are not recorded in this stub: any request gets the fixed text "ok",
        // whatever it carries.
        handlers.put("pixmarklive", c -> "ok");
        handlers.put("pixmarkvod", c -> "ok");
    }

    private static Map<String, Object> data(ContentServer.Call c) throws IOException { return map(ContentServer.data("media", c)); }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("Europe/Madrid"));
        return f.format(new Date(millis));
    }

    /** The programme on air at [now] (index 0) and the next one, with the song on air then on a channel of songs: the schedule repeats from midnight. */
    static List<Map<String, Object>> onAir(Map<String, Object> channel, long now) {
        List<Object> schedule = list(channel.get("schedule"));
        long total = 0;
        for (Object p : schedule) total += (Long) map(p).get("minutes") * 60_000;
        long dayStart = now - Math.floorMod(now + TimeZone.getTimeZone("Europe/Madrid").getOffset(now), 86_400_000L);
        long start = dayStart + (now - dayStart) / total * total;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; out.size() < 2; i = (i + 1) % schedule.size()) {
            Map<String, Object> p = map(schedule.get(i));
            long end = start + (Long) p.get("minutes") * 60_000;
            if (end > now || !out.isEmpty()) {
                Map<String, Object> item = new LinkedHashMap<>(p);
                item.remove("minutes");
                for (String k : new String[]{"codi_canal", "tipus", "drets_cat", "drets_esp", "drets_mon", "logo", "presentador"}) if (channel.containsKey(k)) item.put(k, channel.get(k));
                item.put("start_time", date(start));
                item.put("end_time", date(end));
                item.put("durada", String.format("%02d:%02d:00", (Long) p.get("minutes") / 60, (Long) p.get("minutes") % 60));
                if (channel.containsKey("songs")) item.put("ara_sona", song(list(channel.get("songs")), Math.max(start, now)));
                out.add(item);
            }
            start = end;
        }
        return out;
    }

    /** The song on air at [at] (a song each 3 minutes) with its times. */
    private static Map<String, Object> song(List<Object> songs, long at) {
        Map<String, Object> song = new LinkedHashMap<>(map(songs.get((int) (at / 180_000 % songs.size()))));
        long start = at - at % 180_000;
        song.put("start_time", date(start));
        song.put("end_time", date(start + 180_000));
        song.put("durada", "00:03:00");
        return song;
    }

    private static Object lives(ContentServer.Call c) throws IOException {
        String only = c.param("cadena", "");
        long now = System.currentTimeMillis();
        List<Object> canal = new ArrayList<>();
        for (Object o : list(data(c).get("channels"))) {
            Map<String, Object> ch = map(o);
            if (!only.isEmpty() && !only.equals(ch.get("codi_canal"))) continue;
            List<Map<String, Object>> now2 = onAir(ch, now);
            canal.add(Map.of("name", ch.get("name"), "ara_fem", now2.get(0), "despres_fem", now2.get(1)));
        }
        return only.isEmpty() || !canal.isEmpty() ? Map.of("canal", canal) : null;
    }

    private static Object fastChannels(ContentServer.Call c) throws IOException {
        List<Object> items = new ArrayList<>();
        for (Object o : list(data(c).get("fastchannels"))) {
            Map<String, Object> f = map(o);
            List<Object> canals = new ArrayList<>();
            for (Object id : list(f.get("canals"))) canals.add(Map.of("id", id, "desc", id, "main", true));
            Map<String, Object> item = new LinkedHashMap<>(f);
            item.put("canals", canals);
            item.put("agrupacions", List.of());
            item.put("logos_canals", canals);
            item.put("imatges", List.of(Map.of("text", c.base() + "logo?name=fast" + f.get("id") + ".png", "mida", "320x180", "titol", f.get("titol"), "rel_name", "img")));
            items.add(item);
        }
        return Map.of("resposta", Map.of("id", 1L, "titol", "FAST", "items", Map.of("item", items)));
    }

    private static Map<String, Object> video(ContentServer.Call c, String id) throws IOException {
        for (Object v : list(data(c).get("videos"))) if (id.equalsIgnoreCase(String.valueOf(map(v).get("id")))) return map(v);
        return null;
    }

    /** The player page: it loads the video's media and talks to the app through tvcMobileApp and appCCMAStorage. */
    private static Object player(ContentServer.Call c) throws IOException {
        String id = c.param("id", "");
        if (video(c, id) == null) return new ContentServer.Reply(404, "text/html; charset=utf-8", "<html><body>Aquest vídeo no està disponible</body></html>");
        return "<html><body><video id='v' src='" + c.base() + "mediajsp?idint=" + id + "'></video><script>"
                + "var key='position_" + id + "',v=document.getElementById('v'),r=JSON.parse(appCCMAStorage.get(JSON.stringify({key:key})));"
                + "v.currentTime=r.result?+r.value:0;v.onplay=function(){tvcMobileApp.playVideo('{}')};v.onpause=function(){tvcMobileApp.pauseVideo('{}')};"
                + "v.ontimeupdate=function(){appCCMAStorage.set(JSON.stringify({key:key,value:''+v.currentTime}))};v.onended=function(){tvcMobileApp.endPlaylist('{}')};"
                + "</script></body></html>";
    }

    private static Object mediaJsp(ContentServer.Call c) throws IOException {
        String id = c.param("idint", "");
        if (video(c, id) == null) return null;
        return Map.of("media", Map.of("geo", "TOTS", "format", "HLS", "url", c.base() + "live.m3u8?canal=" + id), "informacio", Map.of("id", id));
    }

    private static Object audioMediaJsp(ContentServer.Call c) throws IOException {
        String id = c.param("idint", "");
        Map<String, Object> d = data(c);
        if (id.matches("\\d+")) {
            for (Object o : list(d.get("audios"))) {
                Map<String, Object> a = map(o);
                if (!id.equals(String.valueOf(a.get("id")))) continue;
                long ms = (Long) a.get("seconds") * 1000;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("estat", Map.of("actiu", true, "id", 1L));
                info.put("id", a.get("id"));
                info.put("titol", a.get("titol"));
                info.put("programa_id", a.get("programa_id"));
                info.put("programa", a.get("programa"));
                info.put("emissora", a.get("emissora"));
                info.put("tipus_contingut", "PPD");
                info.put("durada", Map.of("text", ms / 60000 + " min", "milisegons", ms));
                info.put("data_emissio", Map.of("text", date(System.currentTimeMillis()), "utc", date(System.currentTimeMillis())));
                info.put("logo", a.get("emissora"));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("media", Map.of("geo", "TOTS", "format", "MP3", "url", c.base() + "audio?id=" + id));
                out.put("imatges", Map.of("url", c.base() + "logo?name=audio" + id + ".png"));
                out.put("informacio", info);
                out.put("audiencies", Map.of("adobe_analytics", Map.of("id", a.get("id"), "mediaType", "audio", "nom", a.get("titol"), "durada", ms / 1000, "directe", 0L), "matr", Map.of()));
                if (a.containsKey("vast")) out.put("publicitat", Map.of("vast", Map.of("schedule", vast(c, map(a.get("vast"))))));
                return out;
            }
            return null;
        }
        for (Object o : list(d.get("channels"))) {
            Map<String, Object> ch = map(o);
            if (!id.equals(ch.get("codi_canal")) || !"radio".equals(ch.get("tipus"))) continue;
            Map<String, Object> p = onAir(ch, System.currentTimeMillis()).get(0);
            Map<String, Object> arafem = new LinkedHashMap<>();
            arafem.put("id", Long.parseLong((String) p.get("id_programa")));
            arafem.put("titol", p.get("titol_programa"));
            arafem.put("programa", p.get("titol_programa"));
            arafem.put("emissora", id);
            arafem.put("descripcio", p.get("sinopsi"));
            arafem.put("data_emissio", Map.of("text", p.get("start_time"), "utc", p.get("start_time")));
            arafem.put("drets", Map.of("geo", Map.of("CATALUNYA", "yes".equals(ch.get("drets_cat")), "ESPANYA", "yes".equals(ch.get("drets_esp")), "TOTS", "yes".equals(ch.get("drets_mon")))));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("informacio", Map.of("id", id, "nom", ch.get("name"), "arafem", arafem, "logo", ch.get("logo"), "domini", "PUCR"));
            out.put("media", List.of(Map.of("geo", "TOTS", "format", "HLS", "url", c.base() + "live.m3u8?canal=" + id)));
            out.put("audiencies", Map.of("adobe_analytics", Map.of("id", id, "mediaType", "audio", "nom", ch.get("name"), "directe", true), "matr", Map.of()));
            return out;
        }
        return null;
    }

    private static Map<String, Object> vast(ContentServer.Call c, Map<String, Object> ads) {
        Map<String, Object> out = new LinkedHashMap<>();
        ads.forEach((k, v) -> {
            Map<String, Object> ad = new LinkedHashMap<>(map(v));
            ad.put("tag", c.base() + "vast?slot=" + k);
            out.put(k, ad);
        });
        return out;
    }

    /** An ADTS AAC-LC frame (44.1 kHz, stereo) of silence: 1024 samples. */
    private static final byte[] SILENCE = {0x21, 0x10, 0x04, 0x60, (byte) 0x8c, 0x1c};

    private static void frames(ByteArrayOutputStream out, long count) {
        int len = 7 + SILENCE.length;
        for (long i = 0; i < count; i++) {
            out.writeBytes(new byte[]{(byte) 0xff, (byte) 0xf1, 0x50, (byte) (0x80 | len >> 11), (byte) (len >> 3), (byte) ((len & 7) << 5 | 0x1f), (byte) 0xfc});
            out.writeBytes(SILENCE);
        }
    }

    private static Object audio(ContentServer.Call c) throws IOException {
        for (Object o : list(data(c).get("audios"))) {
            Map<String, Object> a = map(o);
            if (!c.param("id", "").equals(String.valueOf(a.get("id")))) continue;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] frame = new byte[417]; // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, joint stereo: a frame of silence (1152 samples)
            frame[0] = (byte) 0xff; frame[1] = (byte) 0xfb; frame[2] = (byte) 0x90; frame[3] = 0x44;
            // The reply holds only silent frames, enough to match the audio's length in seconds,
            // not the programme's recording that the broadcaster serves.
            for (long i = (Long) a.get("seconds") * 44100 / 1152; i > 0; i--) out.writeBytes(frame);
            return new ContentServer.Reply(200, "audio/mpeg; charset=ISO-8859-1", out.toString(StandardCharsets.ISO_8859_1));
        }
        return null;
    }

    /** A live window of three segments ending now. */
    private static Object playlist(ContentServer.Call c) {
        long last = System.currentTimeMillis() / 1000 / SEGMENT_SECONDS;
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:" + (last - 2) + "\n");
        for (long n = last - 2; n <= last; n++) m.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nlive.aac?canal=").append(c.param("canal", "")).append("&n=").append(n).append('\n');
        return new ContentServer.Reply(200, "application/vnd.apple.mpegurl; charset=utf-8", m.toString());
    }

    /** Segment [n]: its start as an ID3 transport-stream timestamp (as HLS packed audio carries it), then its frames. */
    private static String segment(long n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
        int frame = owner.length + 8;
        out.writeBytes(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) (10 + frame)});
        out.writeBytes(new byte[]{'P', 'R', 'I', 'V', 0, 0, 0, (byte) frame, 0, 0});
        out.writeBytes(owner);
        long ts = n * SEGMENT_SECONDS * 90000L & 0x1ffffffffL;
        for (int i = 7; i >= 0; i--) out.write((int) (ts >> (8 * i)));
        frames(out, SEGMENT_SECONDS * 44100L / 1024);
        return out.toString(StandardCharsets.ISO_8859_1);
    }
}
