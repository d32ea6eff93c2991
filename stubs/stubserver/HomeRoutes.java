// Home paths of the stand-in server (see StubServer): the services offered at a place, the
// address of a point, Google's Places autocomplete and details (from the seed's
// places), wallet, cards, promotions, content pages and referral. State lives in the seed's
// "home" section.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubserver.GroceryRoutes.money;
import static stubserver.StubServer.ok;

final class HomeRoutes {
    private HomeRoutes() {}

    /** Within this distance of a place, its address stands for the point. */
    static final double NEAR_KM = 50;

    static void register(StubServer s) {
        State st = s.state();

        s.post("user/segments", r -> {
            r.requireUser();
            JsonObject area = area(st, "home", lat(r.required("latitude")), lat(r.required("longitude")));
            if (area == null) throw new StubServer.Refused("Sorry, we do not serve this place yet.");
            JsonArray services = new JsonArray();
            for (JsonElement id : area.getAsJsonArray("segments")) services.add(State.byId(st.list("home", "segments"), id.getAsInt()));
            JsonArray cells = new JsonArray();
            cells.add(cell("BANNERS", "Offers", st.list("home", "banners")));
            cells.add(cell("ALL SERVICES", "All services in " + area.get("name").getAsString(), services));
            return ok("Services", cells);
        });

        s.post("user/location", r -> {
            r.requireUser();
            double lat = lat(r.required("latitude")), lng = lat(r.required("longitude"));
            JsonObject place = nearest(st, lat, lng);
            JsonObject d = new JsonObject();
            d.addProperty("address", place != null ? place.get("address").getAsString() : String.format(Locale.US, "%.4f, %.4f", lat, lng));
            d.addProperty("country_code", place != null ? place.get("country_code").getAsString() : "");
            return ok("Address", d);
        });

        // Only the seed's places are searched, and a place matches when its address contains the
        // input as plain text, unlike Google's Places autocomplete, which predicts from Google's
        // own place data.
        s.get("place/autocomplete/json", r -> {
            if (r.param("key", "").isBlank()) return google("REQUEST_DENIED", "predictions", new JsonArray());
            String input = r.required("input").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.list("home", "places")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("address").getAsString().toLowerCase(Locale.ROOT).contains(input)) found.add(p);
            }
            String[] near = r.param("location", "").split(",");
            // A "lat,lng" location strictly orders the matches by distance from that point,
            // whereas Google uses location only to bias its predictions.
            if (near.length == 2) found.sort(Comparator.comparingDouble(p -> km(p, lat(near[0]), lat(near[1]))));
            JsonArray predictions = new JsonArray();
            for (JsonObject p : found) {
                JsonObject pr = new JsonObject(), f = new JsonObject();
                pr.addProperty("description", p.get("address").getAsString());
                pr.addProperty("place_id", p.get("place_id").getAsString());
                f.addProperty("main_text", p.get("name").getAsString());
                f.addProperty("secondary_text", p.get("address").getAsString().substring(p.get("name").getAsString().length()).replaceFirst("^, ", ""));
                pr.add("structured_formatting", f);
                predictions.add(pr);
            }
            return google(predictions.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", predictions);
        });

        s.get("place/details/json", r -> {
            if (r.param("key", "").isBlank()) return google("REQUEST_DENIED", "result", new JsonObject());
            JsonObject p = null;
            for (JsonElement e : st.list("home", "places"))
                if (e.getAsJsonObject().get("place_id").getAsString().equals(r.param("placeid", ""))) p = e.getAsJsonObject();
            return p == null ? google("NOT_FOUND", "result", new JsonObject()) : google("OK", "result", googlePlace(p));
        });

        s.post("user/wallet/transaction", r -> ok("Wallet", wallet(st, r.requireUser())));

        s.post("user/wallet/addMoney", r -> {
            JsonObject u = r.requireUser();
            double amount = amount(r.required("amount"));
            JsonObject card = card(st, u, r.required("card_id"));
            if (!st.section("home").getAsJsonObject("gateway").get("paid").getAsBoolean())
                throw new StubServer.Refused("The payment was not completed: " + card.get("card_number").getAsString() + " was not charged.");
            JsonArray all = st.list("home", "wallet_transactions");
            JsonObject t = new JsonObject();
            t.addProperty("id", State.nextId(all));
            t.addProperty("user_id", u.get("id").getAsInt());
            t.addProperty("amount", amount);
            t.addProperty("type", "CREDIT");
            t.addProperty("narration", "Added from " + card.get("card_type").getAsString() + " " + card.get("card_number").getAsString().replaceAll("[* ]", ""));
            t.addProperty("date", LocalDate.now().toString());
            all.add(t);
            return ok("Money added to your wallet", wallet(st, u));
        });

        s.post("user/cards", r -> ok("Cards", cards(st, r.requireUser())));

        // Card ids are never reused (home.last_card_id keeps the highest given), so a deleted card's id names no other card.
        s.post("user/card/delete", r -> {
            JsonObject u = r.requireUser();
            JsonObject card = card(st, u, r.required("card_id"));
            int last = st.section("home").has("last_card_id") ? st.section("home").get("last_card_id").getAsInt() : 0;
            st.section("home").addProperty("last_card_id", Math.max(last, card.get("card_id").getAsInt()));
            st.list("home", "cards").remove(card);
            return ok("Card deleted", cards(st, u));
        });

        // Stands in for Stripe's token API: it checks the card and keeps only its brand, last four
        // digits and expiry under a one-time token; an error comes in Stripe's shape, as error.message.
        s.post("v1/tokens", r -> {
            // No API key or Authorization header is read here, unlike Stripe, which refuses an
            // unauthenticated token request.
            try {
                String number = r.required("card[number]").replaceAll("[\\s-]", "");
                if (!number.matches("\\d{12,19}") || !luhn(number)) throw new StubServer.Refused("The card number is not valid.");
                int month = r.intParam("card[exp_month]", 0), year = r.intParam("card[exp_year]", 0);
                if (year < 100) year += 2000;
                if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) throw new StubServer.Refused("The card has expired or its expiry date is not valid.");
                if (!r.required("card[cvc]").matches("\\d{3,4}")) throw new StubServer.Refused("The CVV is not valid.");
                // The token carries only an id and the card, while a Stripe token object also has
                // fields such as object, created and livemode.
                JsonObject token = new JsonObject(), card = new JsonObject();
                token.addProperty("id", "tok_" + UUID.randomUUID().toString().replace("-", ""));
                // The brand comes only from the first digit, in upper case, with CARD for any
                // other number, whereas Stripe reports brands such as Visa, MasterCard, American
                // Express or Unknown.
                card.addProperty("brand", number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MASTERCARD" : number.startsWith("3") ? "AMEX" : "CARD");
                card.addProperty("last4", number.substring(number.length() - 4));
                card.addProperty("exp_month", month);
                card.addProperty("exp_year", year);
                token.add("card", card);
                st.list("home", "stripe_tokens").add(token);
                return token;
            } catch (StubServer.Refused e) {
                // The error body holds only a message, while Stripe's error object also gives a
                // type such as card_error and a code.
                JsonObject error = new JsonObject(), out = new JsonObject();
                error.addProperty("message", e.getMessage());
                out.add("error", error);
                return StubServer.Reply.json(402, out);
            }
        });

        s.post("user/save-card", r -> {
            JsonObject u = r.requireUser();
            JsonObject token = null;
            for (JsonElement e : st.list("home", "stripe_tokens"))
                if (e.getAsJsonObject().get("id").getAsString().equals(r.required("stripe_token"))) token = e.getAsJsonObject();
            if (token == null) throw new StubServer.Refused("The card token is not valid.");
            st.list("home", "stripe_tokens").remove(token);
            JsonObject card = token.getAsJsonObject("card");
            JsonArray all = st.list("home", "cards");
            JsonObject c = new JsonObject();
            int id = st.section("home").has("last_card_id") ? st.section("home").get("last_card_id").getAsInt() : 0;
            for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("card_id").getAsInt());
            st.section("home").addProperty("last_card_id", id + 1);
            c.addProperty("card_id", id + 1);
            c.addProperty("user_id", u.get("id").getAsInt());
            c.addProperty("card_number", "**** **** **** " + card.get("last4").getAsString());
            c.addProperty("card_type", card.get("brand").getAsString());
            c.addProperty("exp_month", String.format("%02d", card.get("exp_month").getAsInt()));
            c.addProperty("exp_year", "" + card.get("exp_year").getAsInt());
            all.add(c);
            return ok("Card saved", c);
        });

        s.post("user/promotion/notification", r -> {
            r.requireUser();
            return ok("Notifications", st.list("home", "notifications"));
        });

        s.post("user/cms/pages", r -> ok("Page", page(st, r.required("slug"))));
        s.post("user/updateTerms", r -> ok("Terms and conditions", page(st, "terms-and-conditions")));

        s.post("user/refer", r -> {
            JsonObject u = r.requireUser();
            String code = u.get("referral_code").getAsString(), reward = u.get("isoCode").getAsString() + " " + st.section("home").get("referral_reward").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("referral_code", code);
            d.addProperty("description", "Share your code " + code + ": when a friend signs up with it, you both get " + reward + " in your wallet.");
            d.addProperty("share_text", "Join me on All in One: sign up with my code " + code + " and get " + reward + ".");
            return ok("Refer and earn", d);
        });
    }

    static JsonObject cell(String title, String text, JsonArray contents) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_title", title);
        c.addProperty("cell_title_text", text);
        c.add("cell_contents", contents);
        return c;
    }

    /** The first area of the section ("home" or "delivery") whose centre lies within its radius of the point, or null. */
    static JsonObject area(State st, String section, double lat, double lng) {
        for (JsonElement e : st.list(section, "areas"))
            if (km(e.getAsJsonObject(), lat, lng) <= e.getAsJsonObject().get("radius_km").getAsDouble()) return e.getAsJsonObject();
        return null;
    }

    /** The seed place nearest to the point, if within NEAR_KM; else null. */
    static JsonObject nearest(State st, double lat, double lng) {
        JsonObject best = null;
        for (JsonElement e : st.list("home", "places"))
            if (best == null || km(e.getAsJsonObject(), lat, lng) < km(best, lat, lng)) best = e.getAsJsonObject();
        return best != null && km(best, lat, lng) <= NEAR_KM ? best : null;
    }

    /** Great-circle distance in km from the object's latitude/longitude to the point. */
    static double km(JsonObject o, double lat, double lng) {
        return km(o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble(), lat, lng);
    }

    /** Great-circle distance in km between two points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double la1 = Math.toRadians(lat1), la2 = Math.toRadians(lat2);
        double dla = la2 - la1, dlo = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double lat(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Refused("Not a coordinate: " + v);
        }
    }

    static double amount(String v) {
        try {
            double a = Double.parseDouble(v.trim());
            if (a > 0) return a;
        } catch (NumberFormatException ignored) {
        }
        throw new StubServer.Refused("Enter an amount greater than zero.");
    }

    static JsonObject google(String status, String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(field, value);
        o.addProperty("status", status);
        return o;
    }

    static JsonObject googlePlace(JsonObject p) {
        JsonObject place = new JsonObject(), geometry = new JsonObject(), location = new JsonObject();
        location.addProperty("lat", p.get("latitude").getAsDouble());
        location.addProperty("lng", p.get("longitude").getAsDouble());
        geometry.add("location", location);
        place.addProperty("place_id", p.get("place_id").getAsString());
        place.addProperty("name", p.get("name").getAsString());
        place.addProperty("formatted_address", p.get("address").getAsString());
        place.add("geometry", geometry);
        return place;
    }

    /** The user's balance (credits less debits) and transactions, newest first. */
    static JsonObject wallet(State st, JsonObject u) {
        JsonArray mine = new JsonArray();
        double balance = 0;
        for (JsonElement e : st.list("home", "wallet_transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
            balance += (t.get("type").getAsString().equals("CREDIT") ? 1 : -1) * t.get("amount").getAsDouble();
            JsonObject shown = t.deepCopy();
            shown.addProperty("amount", money(t.get("amount").getAsDouble()));
            mine.add(shown);
        }
        JsonArray newest = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) newest.add(mine.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("wallet_balance", money(balance));
        d.addProperty("currency", u.get("isoCode").getAsString());
        d.add("transactions", newest);
        return d;
    }

    static JsonArray cards(State st, JsonObject u) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : st.list("home", "cards"))
            if (e.getAsJsonObject().get("user_id").getAsInt() == u.get("id").getAsInt()) mine.add(e);
        return mine;
    }

    static JsonObject card(State st, JsonObject u, String cardId) {
        for (JsonElement e : cards(st, u))
            if (e.getAsJsonObject().get("card_id").getAsString().equals(cardId.trim())) return e.getAsJsonObject();
        throw new StubServer.Refused("No such card.");
    }

    static JsonObject page(State st, String slug) {
        for (JsonElement e : st.list("home", "cms_pages"))
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) return e.getAsJsonObject();
        throw new StubServer.Refused("No such page.");
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
