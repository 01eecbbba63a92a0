// Stands in for the broadcaster's content API (the 3cat.json catalogue and its services): a local replacement.
package stubs.contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers on 127.0.0.1 from the files in data/ (classpath stubs/contentserver/data, else the folder
 * named by -Dtresplay.content.data, else stubs/stubs/contentserver/data under the working dir or a
 * parent; a first line starting with // is a comment). In data files, {base} becomes this server's
 * URL as the request reached it and {host} its host name. A service is an entry of
 * data/services.json plus a handler in HANDLERS under its path (or under a parent path + "/*"). Settings (system properties, read
 * per request): tresplay.content.version / .comparisonMode / .forced (version control),
 * .login (ok|ko), .geo, .omit (service names left out of the catalogue), .fail (paths answered with an error).
 */
public final class ContentServer {

    public interface Handler {
        /** A Map or List is sent as JSON, a String as HTML, a Reply as is (in the charset its type names), a byte[] as PNG; null gives 404. */
        Object answer(Call call) throws IOException;
    }

    public record Call(String method, String path, Map<String, String> query, String body, String base, String host) {
        public String param(String name, String def) { return query.getOrDefault(name, def); }
    }

    public record Reply(int code, String contentType, String body, String location) {
        public Reply(int code, String contentType, String body) { this(code, contentType, body, null); }
    }

    /** How many requests each path has had since the start. */
    public static final Map<String, Integer> COUNTS = new java.util.concurrent.ConcurrentHashMap<>();

    public static final Map<String, Handler> HANDLERS = new HashMap<>();

    static {
        HANDLERS.put("3cat.json", ContentServer::catalogue);
        HANDLERS.put("version", ContentServer::version);
        HANDLERS.put("deeplinks", c -> data("deeplinks", c));
        HANDLERS.put("hosts", c -> data("hosts", c));
        HANDLERS.put("loginstatus", ContentServer::loginStatus);
        HANDLERS.put("prettynames", c -> map(data("prettynames", c)).get(c.param("canal", "")));
        HANDLERS.put("sections", ContentServer::sections);
        HANDLERS.put("geo", c -> new LinkedHashMap<>(Map.of("geo", setting("geo", "CATALUNYA"))));
        TresacFeeds.register(HANDLERS);
        Entry.register(HANDLERS);
        TresacVideos.register(HANDLERS);
        TresacGuide.register(HANDLERS);
        TresacPlayer.register(HANDLERS);
        Tokens.register(HANDLERS);
        Browse.register(HANDLERS);
        Media.register(HANDLERS);
    }

    private static HttpServer server;
    private static ExecutorService executor;

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending in '/'. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", ContentServer::serve);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public static String setting(String key, String def) { return System.getProperty("tresplay.content." + key, def); }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Object out = null;
        try {
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            if (hostHeader == null) hostHeader = "127.0.0.1:" + ex.getLocalAddress().getPort();
            String host = hostHeader.startsWith("[") ? hostHeader.substring(0, hostHeader.indexOf(']') + 1)
                    : hostHeader.replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("/+$", ""); // a trailing '/' is the same path
            Map<String, String> query = new LinkedHashMap<>();
            String raw = ex.getRequestURI().getRawQuery(); // the request line is read as ISO-8859-1: a raw non-ASCII query's bytes are UTF-8
            if (raw != null) raw = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            for (String q : new String[]{raw, type != null && type.startsWith("application/x-www-form-urlencoded") ? body : null}) {
                if (q == null || q.isEmpty()) continue;
                for (String kv : q.split("&")) {
                    String[] p = kv.split("=", 2);
                    query.put(decode(p[0]), p.length > 1 ? decode(p[1]) : "");
                }
            }
            Handler h = HANDLERS.get(path);
            for (int i = path.lastIndexOf('/'); h == null && i > 0; i = path.lastIndexOf('/', i - 1)) h = HANDLERS.get(path.substring(0, i) + "/*");
            COUNTS.merge(path, 1, Integer::sum);
            if (Arrays.asList(setting("fail", "").split(",")).contains(path)) h = call -> new Reply(500, "text/plain", "failed: /" + path);
            out = h == null ? null
                    : h.answer(new Call(ex.getRequestMethod(), path, query, body, "http://" + hostHeader + "/", host));
            reply = out == null ? new Reply(404, "text/plain", "not found: /" + path)
                    : out instanceof byte[] ? null
                    : out instanceof Reply r ? r
                    : out instanceof String s ? new Reply(200, "text/html; charset=utf-8", s)
                    : new Reply(200, "application/json; charset=utf-8", Json.write(out));
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e));
        }
        if (out instanceof byte[] image) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(image);
            }
            return;
        }
        if (reply.location() != null) ex.getResponseHeaders().set("Location", reply.location());
        String type = reply.contentType(), cs = type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8) : "UTF-8";
        byte[] bytes = reply.body().getBytes(Charset.forName(cs));
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.code(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** The data file data/NAME.json, with {base} and {host} of this request filled in. */
    public static Object data(String name, Call c) throws IOException {
        String file = name + ".json", text;
        try (InputStream in = ContentServer.class.getResourceAsStream("data/" + file)) {
            text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : Files.readString(dataDir().resolve(file));
        }
        return Json.parse(text.replaceFirst("^//.*", "").replace("{base}", c.base()).replace("{host}", c.host()));
    }

    private static Path dataDir() {
        String dir = setting("data", null);
        if (dir != null) return Path.of(dir);
        for (Path p = Path.of("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path d = p.resolve("stubs/stubs/contentserver/data");
            if (Files.isDirectory(d)) return d;
        }
        throw new IllegalStateException("content server data folder not found; set -Dtresplay.content.data");
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Object o) { return (List<Object>) o; }

    private static Object catalogue(Call c) throws IOException {
        List<String> omit = Arrays.asList(setting("omit", "").split(","));
        List<Object> out = new ArrayList<>();
        for (Object s : list(data("services", c))) if (!omit.contains(map(s).get("name"))) out.add(s);
        return out;
    }

    private static Object version(Call c) throws IOException {
        Map<String, Object> v = map(data("version", c));
        v.put("version", setting("version", (String) v.get("version")));
        v.put("comparisonMode", setting("comparisonMode", (String) v.get("comparisonMode")));
        if (Boolean.parseBoolean(setting("forced", "false"))) v.remove("cancelButtonTitle");
        return v;
    }

    private static Object loginStatus(Call c) throws IOException {
        Map<String, Object> m = map(data("loginstatus", c));
        for (Object s : list(m.get("serveis"))) if ("login".equals(map(s).get("name"))) map(s).put("status", setting("login", (String) map(s).get("status")));
        return m;
    }

    private static Object sections(Call c) throws IOException {
        List<Object> items = list(data("sections", c));
        for (int i = 0; i < items.size(); i++) map(items.get(i)).put("pos", (long) i);
        return Map.of("resposta", Map.of("status", "OK", "items", Map.of("items", items)));
    }
}
