// Stands in for the broadcaster's content API: a local replacement (reads and writes the JSON of its data files).
package stubs.contentserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Objects are LinkedHashMap, arrays ArrayList, numbers Long or Double. */
final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    static Object parse(String text) {
        Json j = new Json(text);
        Object v = j.value();
        if (j.skip() < j.s.length()) throw j.error();
        return v;
    }

    private int skip() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    private IllegalArgumentException error() { return new IllegalArgumentException("bad JSON at " + i); }

    private Object value() {
        if (skip() >= s.length()) throw error();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            if (skip() < s.length() && s.charAt(i) == '}') { i++; return m; }
            do {
                skip();
                String k = string();
                if (skip() >= s.length() || s.charAt(i++) != ':') throw error();
                m.put(k, value());
            } while (next('}'));
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++;
            if (skip() < s.length() && s.charAt(i) == ']') { i++; return l; }
            do l.add(value()); while (next(']'));
            return l;
        }
        if (c == '"') return string();
        for (String w : new String[]{"true", "false", "null"}) {
            if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
        }
        // Unlike standard JSON, the scan takes any run of signs, digits, dots and exponent
        // letters, so forms that standard JSON rejects are read: +1 becomes the Double 1.0 and 01
        // the Long 1.
        int st = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(st, i);
        if (n.isEmpty()) throw error();
        return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
    }

    private boolean next(char end) {
        if (skip() >= s.length()) throw error();
        char c = s.charAt(i++);
        if (c == ',') return true;
        if (c == end) return false;
        throw error();
    }

    private String string() {
        if (s.charAt(i) != '"') throw error();
        StringBuilder b = new StringBuilder();
        for (i++; s.charAt(i) != '"'; i++) {
            char c = s.charAt(i);
            // Unlike standard JSON, a raw control character inside a string is kept as it is
            // instead of being rejected.
            if (c != '\\') { b.append(c); continue; }
            c = s.charAt(++i);
            switch (c) {
                case 'n' -> b.append('\n');
                case 't' -> b.append('\t');
                case 'r' -> b.append('\r');
                case 'b' -> b.append('\b');
                case 'f' -> b.append('\f');
                case 'u' -> { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                // Any other escaped character gives itself, so \x yields x, where standard JSON
                // allows only a fixed set of escapes.
                default -> b.append(c);
            }
        }
        i++;
        return b.toString();
    }

    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(v, b);
        return b.toString();
    }

    private static void write(Object v, StringBuilder b) {
        if (v instanceof Map<?, ?> m) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                b.append(sep);
                quote(String.valueOf(e.getKey()), b);
                b.append(':');
                write(e.getValue(), b);
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List<?> l) {
            b.append('[');
            for (int k = 0; k < l.size(); k++) {
                if (k > 0) b.append(',');
                write(l.get(k), b);
            }
            b.append(']');
        } else if (v instanceof String str) {
            quote(str, b);
        } else {
            b.append(v);
        }
    }

    private static void quote(String str, StringBuilder b) {
        b.append('"');
        for (char c : str.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}
