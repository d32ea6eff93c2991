// The in-memory state of the stand-in server (see StubServer): a mutable copy of seed.json,
// one top-level section per part of the app ("account", "home", "food", ...), plus the issued
// tokens, OTPs and uploaded files. Handlers run one at a time, synchronized on this object.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class State {
    public final JsonObject data;
    /** token -> user id */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** OTP key (see AccountRoutes) -> the last OTP issued for it */
    public final Map<String, String> otps = new HashMap<>();
    /** "images/upload-N.png" -> bytes, served under /images/ */
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final SecureRandom random = new SecureRandom();

    State(JsonObject data) { this.data = data; }

    static State load(Path seed) throws IOException {
        return new State(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    /** The seed section of one part ("account", "food", ...), created empty when missing. */
    public synchronized JsonObject section(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** An array inside a section, created empty when missing. */
    public synchronized JsonArray list(String section, String name) {
        JsonObject s = section(section);
        if (!s.has(name)) s.add(name, new JsonArray());
        return s.getAsJsonArray(name);
    }

    /** One more than the largest numeric "id" in the array. */
    public static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) if (e.getAsJsonObject().has("id")) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** The element of the array whose "id" equals id (as text), or null. */
    public static JsonObject byId(JsonArray items, Object id) {
        for (JsonElement e : items)
            if (e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").getAsString().equals(String.valueOf(id)))
                return e.getAsJsonObject();
        return null;
    }

    /** The app configuration (data of user/configuration); tests may change it. */
    public synchronized JsonObject config() { return section("account").getAsJsonObject("configuration"); }
    public synchronized JsonArray users() { return list("account", "users"); }
    public synchronized JsonObject user(int id) { return byId(users(), id); }

    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public synchronized String issueToken(JsonObject user) {
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < 40; i++) t.append("0123456789abcdef".charAt(random.nextInt(16)));
        tokens.put(t.toString(), user.get("id").getAsInt());
        return t.toString();
    }

    /** Keeps an uploaded file and returns its image name ("images/upload-N.ext"), which answers turn into a URL. */
    public synchronized String saveUpload(Request.FilePart f) {
        String n = f.fileName() == null ? "" : f.fileName().toLowerCase();
        String name = "images/upload-" + (uploads.size() + 1) + (n.endsWith(".jpg") || n.endsWith(".jpeg") ? ".jpg" : ".png");
        uploads.put(name, f.bytes());
        return name;
    }
}
