// Stands in for the broadcaster's content API: the entry and account services of the current program (onboarding,
// sign-in and register pages, the home page, the audience ping, logout, account pages, legal conditions) and plain one-colour placeholder images.
package stubs.contentserver;

import static stubs.contentserver.ContentServer.list;
import static stubs.contentserver.ContentServer.map;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import javax.imageio.ImageIO;

/** Pages are plain HTML built from data/entry.json; links in them point back at this server. */
final class Entry {

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("onboarding", c -> map(ContentServer.data("entry", c)).get("onboarding_" + c.param("set", "mobile")));
        handlers.put("image", Entry::image);
        handlers.put("register", c -> page("Crea un compte", "<p>" + map(ContentServer.data("entry", c)).get("register") + "</p>"));
        handlers.put("login", Entry::login);
        handlers.put("logged", c -> page("Sessió iniciada", "<p>code=" + c.param("code", "") + "</p>"));
        handlers.put("home", Entry::home);
        handlers.put("pixuser", c -> "ok");
        handlers.put("logout", c -> "ok");
        handlers.put("page", c -> accountPage(c, c.param("name", "")));
        handlers.put("qui-som", c -> accountPage(c, "about"));
        handlers.put("gdpr", c -> map(ContentServer.data("entry", c)).get("gdpr"));
    }

    /** A solid colour c (hex) of w×h pixels, as PNG. */
    static Object image(ContentServer.Call c) throws IOException {
        BufferedImage image = new BufferedImage(Integer.parseInt(c.param("w", "64")), Integer.parseInt(c.param("h", "64")), BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(c.param("c", "808080"), 16)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An account or help page (help, profile, unsubscribe, password, email, about) by its name in data/entry.json's pages. */
    private static Object accountPage(ContentServer.Call c, String name) throws IOException {
        Object page = map(map(ContentServer.data("entry", c)).get("pages")).get(name);
        return page == null ? null : page((String) list(page).get(0), "<p>" + list(page).get(1) + "</p>");
    }

    /** The sign-in form; a user of data/users.json posted by name is sent on to the page that carries its code. */
    private static Object login(ContentServer.Call c) throws IOException {
        String name = c.param("user", "");
        if ("POST".equals(c.method())) {
            for (Object o : list(ContentServer.data("users", c))) {
                if (name.equalsIgnoreCase((String) map(o).get("name"))) {
                    return new ContentServer.Reply(302, "text/html", "", c.base() + "logged?code=" + map(o).get("code"));
                }
            }
        }
        return page("Inicia la sessió", (name.isEmpty() ? "" : "<p>Usuari desconegut</p>")
                + "<form method=\"post\" action=\"" + c.base() + "login\"><input name=\"user\"><input name=\"password\" type=\"password\">"
                + "<button>Inicia la sessió</button></form>");
    }

    /** The home page: a link for each entry of data/entry.json's home list. */
    private static Object home(ContentServer.Call c) throws IOException {
        StringBuilder links = new StringBuilder("<ul>");
        for (Object o : list(map(ContentServer.data("entry", c)).get("home"))) {
            Map<String, Object> link = map(o);
            links.append("<li><a href=\"").append(c.base()).append(link.get("path")).append("\">").append(link.get("title")).append("</a></li>");
        }
        return page("3Cat", links.append("</ul>").toString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
