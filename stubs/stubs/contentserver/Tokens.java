// Stands in for the broadcaster's sign-in token service: a local replacement that issues unsigned tokens.
package stubs.contentserver;

import static stubs.contentserver.ContentServer.list;
import static stubs.contentserver.ContentServer.map;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** token: a login code or a refresh token of data/users.json gives that user's tokens, valid for an hour; else (or a revoked user's refresh) 400. */
final class Tokens {

    static void register(Map<String, ContentServer.Handler> handlers) {
        handlers.put("token", Tokens::token);
    }

    private static Object token(ContentServer.Call c) throws IOException {
        String code = c.param("code", ""), refresh = c.param("refresh_token", "");
        for (Object o : list(ContentServer.data("users", c))) {
            Map<String, Object> user = map(o);
            boolean revoked = Boolean.TRUE.equals(user.get("revoked"));
            if (!code.isEmpty() && code.equals(user.get("code")) || !refresh.isEmpty() && refresh.equals(user.get("refresh_token")) && !revoked) {
                Map<String, Object> claims = new LinkedHashMap<>();
                claims.put("name", user.get("name"));
                claims.put("family_name", user.get("family_name"));
                claims.put("extension_ccmaIdint", user.get("id"));
                claims.put("exp", System.currentTimeMillis() / 1000 + 3600);
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("access_token", jwt(claims));
                reply.put("id_token", jwt(Map.of("sub", user.get("id"))));
                reply.put("refresh_token", user.get("refresh_token"));
                reply.put("profile_info", user.get("id"));
                return reply;
            }
        }
        return new ContentServer.Reply(400, "application/json", "{\"error\":\"invalid_grant\"}");
    }

    private static String jwt(Map<String, Object> claims) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        // The header names alg none, as an unsecured JWT does, but the third part is the text
        // unsigned instead of being empty, so a reader that checks unsecured tokens strictly would
        // not accept it.
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8)) + ".unsigned";
    }
}
