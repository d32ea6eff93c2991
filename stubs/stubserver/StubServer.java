// Stand-in for the app's backend (backend.example, api.example, demo.example), Google's
// Places/Geocoding/Directions web APIs and SenangPay, used by the tests and the start command.
// It keeps its state in memory, seeded from stubs/stubserver/seed.json, and computes every
// answer from that state and the request. Only the JDK's HTTP server and Gson are used.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public final class StubServer {
    /** A route handler: returns a JsonElement or any object Gson can write, or a {@link Reply}. */
    public interface Route { Object handle(Request req) throws Exception; }

    /** A raw answer (status, content type, bytes), for answers that are not the usual JSON. */
    public record Reply(int status, String contentType, byte[] body) {
        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by a handler to refuse: answers {"result":"0","message":...} with the given HTTP status. */
    public static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;
        public Refused(int status, String message) { super(message); this.status = status; }
        public Refused(String message) { this(200, message); }
    }

    public static final Gson GSON = new Gson();
    public static final String DEFAULT_SEED = "stubs/stubserver/seed.json";

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> getOnly = new HashMap<>();
    private final State state;
    private HttpServer http;
    private boolean verbose;

    private StubServer(State state) {
        this.state = state;
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        HandymanRoutes.register(this);
        FoodRoutes.register(this);
        DeliveryRoutes.register(this);
        GroceryRoutes.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port), seeded from -Dstubserver.seed or stubs/stubserver/seed.json. */
    public static StubServer start(int port) {
        return start(port, Path.of(System.getProperty("stubserver.seed", DEFAULT_SEED)));
    }

    public static StubServer start(int port, Path seed) {
        try {
            StubServer s = new StubServer(State.load(seed));
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::serve);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Path.of(args.length > 1 ? args[1] : System.getProperty("stubserver.seed", DEFAULT_SEED)));
        s.verbose = true;
        System.out.println(s.url());
    }

    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); }
    public State state() { return state; }

    /** Registers a handler for a route key (the path after the first "/api/"), any method. */
    public void post(String key, Route r) { routes.put(key, r); getOnly.remove(key); }
    /** Registers a handler that answers GET only. */
    public void get(String key, Route r) { routes.put(key, r); getOnly.put(key, true); }

    /** {"result":"1","message":message,"data":data}; data may be null (left out). */
    public static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement e ? e : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        o.addProperty("message", message);
        return o;
    }

    /** An absolute URL for an image name: "images/x.png" -> url()/images/x.png; absolute URLs and "" unchanged. */
    public String imageUrl(String name) {
        if (name == null || name.isEmpty() || name.startsWith("http://") || name.startsWith("https://")) return name;
        return url() + (name.startsWith("/") ? "" : "/") + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                reply = image(path.substring(1));
            } else {
                int i = path.indexOf("/api/");
                String key = (i >= 0 ? path.substring(i + 5) : path.substring(1)).trim().replaceAll("/+$", "");
                Route r = routes.get(key);
                if (r == null) {
                    reply = Reply.json(404, fail("no such path: " + path));
                } else if (getOnly.containsKey(key) && !ex.getRequestMethod().equals("GET")) {
                    reply = Reply.json(405, fail("method not allowed: " + ex.getRequestMethod() + " " + path));
                } else {
                    Request req = new Request(this, ex);
                    Object out;
                    synchronized (state) {
                        try {
                            out = r.handle(req);
                        } catch (Refused e) {
                            out = Reply.json(e.status, fail(e.getMessage()));
                        }
                        if (!(out instanceof Reply)) {
                            JsonElement tree = out instanceof JsonElement e ? e.deepCopy() : GSON.toJsonTree(out);
                            out = Reply.json(200, absoluteImages(tree));
                        }
                    }
                    reply = (Reply) out;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, fail("stub server error: " + e));
        }
        if (verbose) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status());
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(reply.body()); }
    }

    /** Rewrites, in place, every string value starting with "images/" into an absolute URL. */
    public JsonElement absoluteImages(JsonElement e) {
        if (e instanceof JsonObject o) {
            for (Entry<String, JsonElement> en : o.entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("images/"))
                    en.setValue(new JsonPrimitive(imageUrl(v.getAsString())));
                else absoluteImages(v);
            }
        } else if (e instanceof JsonArray a) {
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("images/"))
                    a.set(i, new JsonPrimitive(imageUrl(v.getAsString())));
                else absoluteImages(v);
            }
        }
        return e;
    }

    /** An uploaded file kept under that name, or a small solid-colour PNG whose colour comes from the name. */
    private Reply image(String name) throws IOException {
        byte[] up;
        synchronized (state) { up = state.uploads.get(name); }
        if (up != null) {
            boolean jpeg = up.length > 1 && (up[0] & 0xff) == 0xff && (up[1] & 0xff) == 0xd8;
            return new Reply(200, jpeg ? "image/jpeg" : "image/png", up);
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return new Reply(200, "image/png", bytes.toByteArray());
    }
}
