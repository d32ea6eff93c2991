// One request to the stand-in server (see StubServer): headers, query and body parameters (form,
// multipart or JSON), uploaded files, and the user owning the token.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
    /** A file part of a multipart body. */
    public record FilePart(String fileName, byte[] bytes) {}

    public final StubServer server;
    private final HttpExchange ex;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, FilePart> files = new HashMap<>();

    Request(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.ex = ex;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1));
        } else if (type.contains("json") || (!type.contains("form") && text.trim().startsWith("{"))) {
            JsonElement e = text.isBlank() ? null : JsonParser.parseString(text);
            if (e != null && e.isJsonObject()) {
                e.getAsJsonObject().entrySet().forEach(en -> {
                    if (en.getValue().isJsonPrimitive()) params.put(en.getKey(), en.getValue().getAsString());
                });
            }
        } else {
            parseForm(text);
        }
    }

    public String header(String name) { return ex.getRequestHeaders().getFirst(name); }
    /** A query, form, multipart text or top-level JSON field; null when absent. */
    public String param(String name) { return params.get(name); }
    public String param(String name, String def) { String v = params.get(name); return v == null ? def : v; }
    public int intParam(String name, int def) {
        try { return Integer.parseInt(params.get(name).trim()); } catch (Exception e) { return def; }
    }
    public double doubleParam(String name, double def) {
        try { return Double.parseDouble(params.get(name).trim()); } catch (Exception e) { return def; }
    }
    /** A parameter that must be present and not blank, else a refusal "<name> is required". */
    public String required(String name) {
        String v = params.get(name);
        if (v == null || v.isBlank()) throw new StubServer.Refused("The " + name + " field is required.");
        return v.trim();
    }
    public FilePart file(String field) { return files.get(field); }

    /** The token from the Authorization header, raw or "Bearer <token>"; null when none. */
    public String token() {
        String a = header("Authorization");
        if (a == null || a.isBlank()) return null;
        a = a.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
    }
    /** The user owning the token, or null. */
    public JsonObject user() { return server.state().userByToken(token()); }
    /** The user owning the token, else an HTTP 401 {"result":"0","message":"Unauthenticated."}. */
    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) throw new StubServer.Refused(401, "Unauthenticated.");
        return u;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = Math.max(headEnd + 4, next - 2); // drop the CRLF before the next boundary
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) files.put(name.group(1), new FilePart(file.group(1), content));
                else params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
