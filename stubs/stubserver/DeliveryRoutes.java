// Delivery paths of the stand-in server (see StubServer): the service area and its vehicles at a
// place (or of an area id), checkouts (quote from the distance and the vehicle's fares), drop
// details with photos, payment options, bookings, their status and history, the route proxy
// (map-load) and Google's Geocoding.
// State lives in the seed's "delivery" section.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.GroceryRoutes.money;
import static stubserver.GroceryRoutes.round;
import static stubserver.StubServer.ok;

final class DeliveryRoutes {
    private DeliveryRoutes() {}

    private static final Map<String, String> STATUS = Map.of("1000", "Scheduled", "1001", "Searching for a driver",
            "1002", "Driver is on the way", "1003", "Driver has arrived", "1004", "Delivery started",
            "1005", "Delivery completed", "1006", "No driver accepted your request", "1016", "Your booking has been cancelled");

    static void register(StubServer s) {
        State st = s.state();

        s.post("user/cars", r -> {
            r.requireUser();
            JsonObject area = r.param("area") != null ? State.byId(st.list("delivery", "areas"), r.param("area"))
                    : HomeRoutes.area(st, "delivery", r.doubleParam("latitude", 0), r.doubleParam("longitude", 0));
            if (area == null) throw new StubServer.Refused("No service is available at this place.");
            JsonObject data = new JsonObject(), response = new JsonObject();
            response.addProperty("id", area.get("id").getAsInt());
            response.add("service_types", area.get("service_types"));
            data.add("response_data", response);
            return ok("Services", data);
        });

        s.post("user/delivery/checkout", r -> {
            JsonObject u = r.requireUser();
            JsonObject area = State.byId(st.list("delivery", "areas"), r.required("area"));
            if (area == null) throw new StubServer.Refused("No service is available at this place.");
            JsonObject vehicle = vehicle(area, r.param("vehicle_type"), r.param("service_type_id"));
            if (vehicle == null) throw new StubServer.Refused("Please select a vehicle.");
            JsonArray drops = new JsonArray();
            int dropId = 0;
            for (JsonElement e : st.list("delivery", "checkouts"))
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("drops")) dropId = Math.max(dropId, d.getAsJsonObject().get("id").getAsInt());
            for (JsonElement e : JsonParser.parseString(r.required("drop_location")).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject(), drop = new JsonObject();
                drop.addProperty("id", ++dropId);
                drop.addProperty("name", in.get("drop_location").getAsString());
                drop.addProperty("lat", in.get("drop_latitude").getAsDouble());
                drop.addProperty("lng", in.get("drop_longitude").getAsDouble());
                drop.addProperty("details_fill_status", false);
                for (String f : new String[]{"product_image_one", "product_image_two", "receiver_name", "receiver_phone", "additional_notes"})
                    drop.addProperty(f, "");
                drop.add("product_data", new JsonArray());
                drops.add(drop);
            }
            if (drops.size() == 0) throw new StubServer.Refused("Please enter the drop location.");
            // The app sends the drop first, then the stops; its route ends at the drop, so the
            // drops are kept in the route's order.
            drops.add(drops.remove(0));
            String type = r.param("booking_type", "1"), date = "", time = "";
            if (type.equals("2")) {
                date = r.required("later_date");
                time = r.required("later_time");
                LocalDateTime at = LocalDateTime.parse(date + " " + time, DateTimeFormatter.ofPattern("yyyy-MM-dd H:m"));
                if (!at.isAfter(LocalDateTime.now())) throw new StubServer.Refused("Please choose a time in the future.");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", State.nextId(st.list("delivery", "checkouts")));
            c.addProperty("user_id", u.get("id").getAsInt());
            c.addProperty("area_id", area.get("id").getAsInt());
            c.addProperty("pickup", r.param("pick_up_locaion", ""));
            c.addProperty("pickup_lat", r.doubleParam("pickup_latitude", 0));
            c.addProperty("pickup_lng", r.doubleParam("pickup_longitude", 0));
            c.add("drops", drops);
            c.add("vehicle", vehicle);
            c.addProperty("booking_type", type);
            c.addProperty("later_date", date);
            c.addProperty("later_time", time);
            c.addProperty("payment_method_id", 0);
            st.list("delivery", "checkouts").add(c);
            return ok("Checkout", quote(st, u, c));
        });

        s.post("user/delivery/checkout-details", r -> {
            JsonObject c = checkout(st, r.requireUser(), r.required("checkout_id"));
            JsonObject data = new JsonObject();
            JsonArray details = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("drops")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("drop_location", d.get("name").getAsString());
                details.add(d);
            }
            data.add("delivery_drop_details", details);
            data.add("product_list", st.list("delivery", "products"));
            return ok("Checkout details", data);
        });

        s.post("user/delivery/checkout/store-drop-details", r -> {
            JsonObject c = checkout(st, r.requireUser(), r.required("checkout_id"));
            JsonObject drop = State.byId(c.getAsJsonArray("drops"), r.required("delivery_checkout_detail_id"));
            if (drop == null) throw new StubServer.Refused("No such drop.");
            JsonArray products = JsonParser.parseString(r.required("product_data")).getAsJsonArray();
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                if (State.byId(st.list("delivery", "products"), p.get("id").getAsString()) == null || !p.get("quantity").getAsString().matches("0*[1-9][0-9]*"))
                    throw new StubServer.Refused("Please put a correct quantity.");
            }
            if (products.size() == 0) throw new StubServer.Refused("Please put at least one product.");
            if (r.file("product_image_one") == null || r.file("product_image_two") == null)
                throw new StubServer.Refused("Both product photos are required.");
            drop.addProperty("receiver_name", r.required("receiver_name"));
            drop.addProperty("receiver_phone", r.required("receiver_phone"));
            drop.addProperty("additional_notes", r.param("additional_notes", ""));
            drop.add("product_data", products);
            drop.addProperty("product_image_one", st.saveUpload(r.file("product_image_one")));
            drop.addProperty("product_image_two", st.saveUpload(r.file("product_image_two")));
            drop.addProperty("details_fill_status", true);
            return ok("Drop details saved", null);
        });

        s.post("user/payment-option", r -> {
            JsonObject u = r.requireUser();
            if (r.param("booking_id") != null) booking(st, u, r.param("booking_id"));
            else checkout(st, u, r.required("checkout_id"));
            JsonObject o = ok("Payment options", st.list("delivery", "payment_options"));
            o.addProperty("credit_button", true);
            o.addProperty("wallet_button", st.config().getAsJsonObject("general_config").get("wallet").getAsBoolean());
            return o;
        });

        s.post("user/checkout-payment", r -> {
            JsonObject u = r.requireUser();
            JsonObject c = checkout(st, u, r.required("checkout"));
            c.addProperty("payment_method_id", option(st, r.required("payment_option")).get("id").getAsInt());
            c.addProperty("card_id", r.param("card_id", ""));
            return ok("Payment method updated", quote(st, u, c));
        });

        s.post("user/changePaymentOption", r -> {
            JsonObject b = booking(st, r.requireUser(), r.required("booking_id"));
            b.addProperty("payment_method_id", option(st, r.required("payment_method_id")).get("id").getAsInt());
            return ok("Payment method changed", null);
        });

        s.post("user/confirm/delivery", r -> {
            JsonObject u = r.requireUser();
            JsonObject c = checkout(st, u, r.required("checkout"));
            for (JsonElement e : c.getAsJsonArray("drops"))
                if (!e.getAsJsonObject().get("details_fill_status").getAsBoolean())
                    throw new StubServer.Refused("Please fill the details of every drop.");
            if (r.param("payment_method_id") == null || State.byId(st.list("delivery", "payment_options"), r.param("payment_method_id")) == null)
                throw new StubServer.Refused("Please select a payment method.");
            int movers = r.intParam("additional_movers", 0);
            JsonObject b = new JsonObject();
            JsonArray bookings = st.list("delivery", "bookings");
            b.addProperty("id", State.nextId(bookings));
            b.addProperty("user_id", u.get("id").getAsInt());
            b.addProperty("checkout_id", c.get("id").getAsInt());
            b.addProperty("booking_type", c.get("booking_type").getAsString());
            b.addProperty("booking_status", c.get("booking_type").getAsString().equals("1") ? "1001" : "1000");
            b.addProperty("payment_method_id", r.intParam("payment_method_id", 0));
            b.addProperty("additional_movers", movers);
            b.addProperty("total", round(estimate(c) + movers * moverCharge(st)));
            b.addProperty("date", b.get("booking_type").getAsString().equals("1") ? LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                    : c.get("later_date").getAsString() + " " + c.get("later_time").getAsString());
            bookings.add(b);
            JsonObject data = new JsonObject();
            data.addProperty("id", b.get("id").getAsInt());
            data.addProperty("booking_type", b.get("booking_type").getAsString());
            return ok(b.get("booking_type").getAsString().equals("1") ? "Searching for a driver"
                    : "Your delivery is booked for " + c.get("later_date").getAsString() + " " + c.get("later_time").getAsString(), data);
        });

        s.post("user/booking/active", r -> {
            JsonObject u = r.requireUser();
            JsonArray active = new JsonArray();
            for (JsonElement e : st.list("delivery", "bookings")) {
                JsonObject b = e.getAsJsonObject();
                int status = b.get("booking_status").getAsInt();
                if (b.get("user_id").getAsInt() == u.get("id").getAsInt() && status >= 1001 && status <= 1005) active.add(status(b));
            }
            if (active.size() == 0) throw new StubServer.Refused("No active booking.");
            return ok("Active bookings", active);
        });

        // The user's delivery bookings, newest first, when the segment is the delivery one: type 1
        // ongoing, 2 past, else all.
        s.post("user/booking/history", r -> {
            JsonObject u = r.requireUser(), seg = State.byId(st.list("home", "segments"), r.param("segment_id", ""));
            int type = r.intParam("type", 0);
            JsonArray bookings = st.list("delivery", "bookings"), data = new JsonArray();
            for (int i = bookings.size() - 1; i >= 0 && seg != null && seg.get("title").getAsString().equals("DELIVERY"); i--) {
                JsonObject b = bookings.get(i).getAsJsonObject(), row = new JsonObject();
                boolean ongoing = b.get("booking_status").getAsInt() < 1005;
                if (b.get("user_id").getAsInt() != u.get("id").getAsInt() || (type == 1 && !ongoing) || (type == 2 && ongoing)) continue;
                JsonObject c = checkout(st, u, b.get("checkout_id").getAsString());
                JsonArray drops = new JsonArray();
                for (JsonElement d : c.getAsJsonArray("drops")) drops.add(d.getAsJsonObject().get("name"));
                row.add("id", b.get("id"));
                row.add("date", b.get("date"));
                row.addProperty("status", STATUS.get(b.get("booking_status").getAsString()));
                row.add("pickup", c.get("pickup"));
                row.add("drops", drops);
                row.addProperty("total", AccountRoutes.str(u, "isoCode") + " " + money(b.get("total").getAsDouble()));
                data.add(row);
            }
            return ok("Bookings", data);
        });

        s.post("user/booking/autocancel", r -> {
            JsonObject b = booking(st, r.requireUser(), r.required("booking_id"));
            if (b.get("booking_status").getAsString().equals("1001")) b.addProperty("booking_status", "1016");
            return ok(STATUS.get(b.get("booking_status").getAsString()), status(b));
        });

        s.post("check-booking-status", r -> {
            JsonObject b = booking(st, r.requireUser(), r.required("booking_id"));
            return ok(STATUS.getOrDefault(b.get("booking_status").getAsString(), ""), status(b));
        });

        s.post("map-load", r -> {
            r.requireUser();
            List<double[]> points = new ArrayList<>();
            points.add(point(r.required("start_point")));
            for (String w : r.param("way_point", "").split("\\|")) if (!w.isBlank()) points.add(point(w));
            points.add(point(r.required("final_point")));
            JsonArray legs = new JsonArray();
            for (int i = 1; i < points.size(); i++) {
                JsonObject step = new JsonObject(), polyline = new JsonObject(), leg = new JsonObject();
                polyline.addProperty("points", encode(points.get(i - 1), points.get(i)));
                step.add("polyline", polyline);
                JsonArray steps = new JsonArray();
                steps.add(step);
                leg.add("steps", steps);
                legs.add(leg);
            }
            JsonObject route = new JsonObject(), reply = ok("Route", null);
            route.add("legs", legs);
            JsonArray routes = new JsonArray();
            routes.add(route);
            reply.add("routes", routes);
            return reply;
        });

        // Requests on Google's Geocoding path are answered only from the seed's delivery places,
        // and no key parameter is read, whereas Google's own service refuses a request without a
        // valid key with REQUEST_DENIED.
        s.get("geocode/json", r -> {
            JsonArray results = new JsonArray();
            JsonArray places = st.list("delivery", "places");
            if (r.param("latlng") != null) {
                double[] at = point(r.param("latlng"));
                JsonObject best = null;
                // A latlng request gets at most one result, the seeded place nearest the point
                // however far away it lies; Google's reverse geocoding usually returns several
                // results of differing precision for one point.
                for (JsonElement e : places)
                    if (best == null || km(at, at(e.getAsJsonObject())) < km(at, at(best))) best = e.getAsJsonObject();
                if (best != null) results.add(place(best));
            } else {
                // When latlng is absent this branch runs even without an address, so a request
                // with neither gives ZERO_RESULTS in this stub rather than Google's
                // INVALID_REQUEST. Matching is a case-insensitive substring test on place names,
                // not a geocoding of the text, and an empty or blank address matches nothing.
                String text = r.param("address", "").trim().toLowerCase(Locale.ROOT);
                for (JsonElement e : places)
                    if (!text.isEmpty() && e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(text))
                        results.add(place(e.getAsJsonObject()));
            }
            return HomeRoutes.google(results.size() == 0 ? "ZERO_RESULTS" : "OK", "results", results);
        });
    }

    static JsonObject vehicle(JsonObject area, String vehicleId, String serviceTypeId) {
        for (JsonElement t : area.getAsJsonArray("service_types"))
            for (JsonElement v : t.getAsJsonObject().getAsJsonArray("vehicles"))
                if (v.getAsJsonObject().get("id").getAsString().equals(vehicleId) && t.getAsJsonObject().get("id").getAsString().equals(serviceTypeId))
                    return v.getAsJsonObject();
        return null;
    }

    static JsonObject checkout(State st, JsonObject u, String id) {
        JsonObject c = State.byId(st.list("delivery", "checkouts"), id);
        if (c == null || c.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new StubServer.Refused("No such checkout.");
        return c;
    }

    static JsonObject booking(State st, JsonObject u, String id) {
        JsonObject b = State.byId(st.list("delivery", "bookings"), id);
        if (b == null || b.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new StubServer.Refused("No such booking.");
        return b;
    }

    static JsonObject option(State st, String id) {
        JsonObject o = State.byId(st.list("delivery", "payment_options"), id);
        if (o == null) throw new StubServer.Refused("No such payment option.");
        return o;
    }

    static JsonObject status(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.get("id").getAsInt());
        o.addProperty("booking_id", b.get("id").getAsString());
        o.addProperty("booking_status", b.get("booking_status").getAsString());
        return o;
    }

    static double moverCharge(State st) {
        return st.section("delivery").get("additional_mover_charge").getAsDouble();
    }

    /** The kilometres from the pickup through the drops in order. */
    static double distance(JsonObject c) {
        double km = 0;
        double[] from = {c.get("pickup_lat").getAsDouble(), c.get("pickup_lng").getAsDouble()};
        for (JsonElement e : c.getAsJsonArray("drops")) {
            double[] to = at(e.getAsJsonObject());
            km += km(from, to);
            from = to;
        }
        return Math.round(km * 10) / 10.0;
    }

    static double estimate(JsonObject c) {
        JsonObject v = c.getAsJsonObject("vehicle");
        return round(v.get("base_fare").getAsDouble() + v.get("per_km").getAsDouble() * distance(c));
    }

    /** A checkout as the app reads it (ModelResponseCheckOut's data). */
    static JsonObject quote(State st, JsonObject u, JsonObject c) {
        String cur = AccountRoutes.str(u, "isoCode");
        JsonObject v = c.getAsJsonObject("vehicle"), d = new JsonObject();
        double km = distance(c);
        d.addProperty("id", c.get("id").getAsInt());
        d.addProperty("additional_mover_charge", st.section("delivery").get("additional_mover_charge").getAsString());
        d.addProperty("estimate_bill", cur + " " + money(estimate(c)));
        JsonArray receipt = new JsonArray();
        receipt.add(row("Base fare", cur + " " + money(v.get("base_fare").getAsDouble())));
        receipt.add(row("Distance (" + km + " km)", cur + " " + money(v.get("per_km").getAsDouble() * km)));
        receipt.add(row("Total", cur + " " + money(estimate(c))));
        d.add("estimate_receipt", receipt);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("icon", v.get("vehicleTypeImage").getAsString());
        vehicle.addProperty("name", v.get("vehicleTypeName").getAsString());
        vehicle.addProperty("weight", v.get("weight").getAsString());
        d.add("vehicle_details", vehicle);
        JsonObject type = new JsonObject();
        boolean later = c.get("booking_type").getAsString().equals("2");
        type.addProperty("type", later ? "Later" : "Now");
        type.addProperty("date", c.get("later_date").getAsString());
        type.addProperty("time", c.get("later_time").getAsString());
        d.add("request_type", type);
        JsonArray drops = c.getAsJsonArray("drops");
        JsonObject location = new JsonObject();
        location.add("pickup", address(c.get("pickup").getAsString()));
        location.add("drop", address(drops.get(drops.size() - 1).getAsJsonObject().get("name").getAsString()));
        d.add("location", location);
        JsonArray packages = new JsonArray();
        for (JsonElement e : drops)
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("product_data")) {
                JsonObject product = State.byId(st.list("delivery", "products"), p.getAsJsonObject().get("id").getAsString()), row = new JsonObject();
                row.addProperty("product_name", product.get("product_name").getAsString());
                row.addProperty("quantity", p.getAsJsonObject().get("quantity").getAsString());
                row.addProperty("weight_unit", product.get("weight_unit").getAsString());
                packages.add(row);
            }
        d.add("packages", packages);
        JsonObject method = State.byId(st.list("delivery", "payment_options"), c.get("payment_method_id").getAsString()), selected = new JsonObject();
        selected.addProperty("id", c.get("payment_method_id").getAsInt());
        selected.addProperty("name", method == null ? "" : method.get("name").getAsString());
        d.add("selectedPaymentMethod", selected);
        return d;
    }

    static JsonObject row(String text, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("highlighted_text", text);
        o.addProperty("value_text", value);
        return o;
    }

    static JsonObject address(String name) {
        JsonObject o = new JsonObject(), a = new JsonObject();
        a.addProperty("name", name);
        o.add("address", a);
        return o;
    }

    /**
     * Only formatted_address and geometry.location are filled in. Google's results also carry
     * fields such as address_components, place_id and types, which are absent from these results.
     */
    static JsonObject place(JsonObject p) {
        JsonObject o = new JsonObject(), geometry = new JsonObject(), location = new JsonObject();
        o.addProperty("formatted_address", p.get("name").getAsString());
        location.addProperty("lat", p.get("lat").getAsDouble());
        location.addProperty("lng", p.get("lng").getAsDouble());
        geometry.add("location", location);
        o.add("geometry", geometry);
        return o;
    }

    static double[] at(JsonObject o) {
        return new double[]{o.get("lat").getAsDouble(), o.get("lng").getAsDouble()};
    }

    static double[] point(String latLng) {
        String[] p = latLng.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    /** HomeRoutes.km between two {lat, lng} points. */
    static double km(double[] a, double[] b) {
        return HomeRoutes.km(a[0], a[1], b[0], b[1]);
    }

    /** Google's encoded polyline of the points. */
    static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                while (e >= 0x20) {
                    out.append((char) ((0x20 | (e & 0x1f)) + 63));
                    e >>= 5;
                }
                out.append((char) (e + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
