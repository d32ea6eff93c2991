// Handyman paths of the stand-in server (see StubServer): providers near a point (paged, sorted,
// by name), provider profiles with services, gallery and reviews, favourites, services, time
// slots, promo codes, the bill (check-cart), bookings (confirm-order), orders and their details,
// cancel, paying what is pending, payment modes and rating. State lives in the seed's "handyman"
// section; every answer is computed from it and the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.AccountRoutes.str;
import static stubserver.GroceryRoutes.money;
import static stubserver.HomeRoutes.km;
import static stubserver.StubServer.ok;

final class HandymanRoutes {
    private HandymanRoutes() {}

    /** Providers farther than this from the point are not offered. */
    static final double RADIUS_KM = 15;
    /** Providers per page when the request asks for pagination. */
    static final int PAGE_SIZE = 2;
    static final String[] STATUS = {"", "Booking placed", "Cancelled", "Accepted", "Provider on the way", "Rejected", "Job started", "Job completed"};

    static void register(StubServer s) {
        State st = s.state();
        JsonObject hm = st.section("handyman");

        s.post("user/handyman/get-providers", r -> {
            r.requireUser();
            JsonObject seg = segment(hm, r.param("segment_id"));
            double lat = r.doubleParam("latitude", 0), lng = r.doubleParam("longitude", 0);
            String name = r.param("name", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : hm.getAsJsonArray("providers")) {
                JsonObject p = e.getAsJsonObject();
                if (!serves(p, seg) || km(p, lat, lng) > RADIUS_KM || !fullName(p).toLowerCase(Locale.ROOT).contains(name)) continue;
                found.add(p);
            }
            // The flags as the app's sort sheet sends them: distance "Nearby", popularity, the third
            // (price_low) "Price: high to low", the fourth (price_high) "Price: low to high".
            Comparator<JsonObject> order = Comparator.comparingDouble(p -> km(p, lat, lng));
            if (r.intParam("popularity", 0) == 1) order = Comparator.comparingDouble((JsonObject p) -> -rating(p));
            if (r.intParam("price_low", 0) == 1) order = Comparator.comparingDouble((JsonObject p) -> -p.get("price").getAsDouble());
            if (r.intParam("price_high", 0) == 1) order = Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble());
            found.sort(order);
            int page = Math.max(1, r.intParam("page", 1));
            boolean paged = r.intParam("pagination", 0) == 1;
            int from = paged ? (page - 1) * PAGE_SIZE : 0, to = paged ? Math.min(found.size(), from + PAGE_SIZE) : found.size();
            JsonArray data = new JsonArray();
            for (int i = from; i < to; i++) {
                JsonObject p = found.get(i), row = new JsonObject();
                row.addProperty("id", p.get("id").getAsInt());
                row.addProperty("first_name", str(p, "first_name"));
                row.addProperty("last_name", str(p, "last_name"));
                row.addProperty("image", str(p, "image"));
                row.addProperty("current_latitude", str(p, "latitude"));
                row.addProperty("current_longitude", str(p, "longitude"));
                row.addProperty("distance", String.format(Locale.ROOT, "%.1f km", km(p, lat, lng)));
                row.addProperty("work_address", str(p, "address_line_1") + ", " + str(p, "city_name"));
                row.addProperty("rating", ratingText(p));
                row.addProperty("phone_number", str(p, "phone"));
                data.add(row);
            }
            JsonObject out = ok("Providers", data);
            out.addProperty("current_page", page);
            out.addProperty("total_pages", paged ? Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE) : 1);
            JsonArray banners = new JsonArray();
            for (JsonElement b : seg.getAsJsonArray("banners")) {
                JsonObject banner = new JsonObject();
                banner.add("image", b);
                banners.add(banner);
            }
            out.add("arr_banner", banners);
            return out;
        });

        s.post("user/handyman/get-provider", r -> {
            JsonObject u = r.requireUser(), seg = segment(hm, r.param("segment_id")), p = provider(hm, r.param("provider_id"), seg);
            JsonObject d = new JsonObject();
            d.addProperty("id", p.get("id").getAsInt());
            d.addProperty("phone", str(p, "phone"));
            d.addProperty("first_name", str(p, "first_name"));
            d.addProperty("last_name", str(p, "last_name"));
            d.addProperty("profile_image", str(p, "image"));
            JsonObject address = new JsonObject();
            address.addProperty("address_line_1", str(p, "address_line_1"));
            address.addProperty("city_name", str(p, "city_name"));
            d.add("address", address);
            d.addProperty("ratings", Math.round(rating(p) * 10) / 10.0);
            d.addProperty("total_reviews", p.getAsJsonArray("reviews").size());
            d.addProperty("completed_jobs", p.get("completed_jobs").getAsInt());
            d.addProperty("created_at", str(p, "created_at"));
            d.addProperty("is_favourite", favourite(hm, u, p) == null ? "" : "1");
            d.addProperty("currency", str(seg, "currency"));
            d.addProperty("price_type_text", str(seg, "price_type"));
            d.add("driver_gallery", p.getAsJsonArray("gallery"));
            JsonArray reviews = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("reviews")) {
                JsonObject rv = e.getAsJsonObject(), row = new JsonObject();
                row.addProperty("rating", str(rv, "rating"));
                row.addProperty("comment", str(rv, "comment"));
                row.addProperty("date", str(rv, "date"));
                reviews.add(row);
            }
            d.add("driver_reviews", reviews);
            d.add("arr_services", services(seg, p));
            return ok("Provider", d);
        });

        s.post("user/favourite-driver", r -> {
            JsonObject u = r.requireUser(), seg = segment(hm, r.param("segment_id")), p = provider(hm, r.param("provider_id"), seg);
            JsonObject fav = favourite(hm, u, p);
            if (r.intParam("action", 0) == 1) {
                if (fav == null) {
                    fav = new JsonObject();
                    fav.addProperty("user_id", u.get("id").getAsInt());
                    fav.addProperty("provider_id", p.get("id").getAsInt());
                    hm.getAsJsonArray("favourites").add(fav);
                }
                return ok(fullName(p) + " is now a favourite", null);
            }
            if (r.intParam("action", 0) != 2) throw new StubServer.Refused("The action field must be 1 or 2.");
            if (fav != null) hm.getAsJsonArray("favourites").remove(fav);
            return ok(fullName(p) + " is no longer a favourite", null);
        });

        s.post("user/get-favourite-driver", r -> {
            JsonObject u = r.requireUser();
            JsonArray data = new JsonArray();
            for (JsonElement e : hm.getAsJsonArray("favourites")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() != u.get("id").getAsInt()) continue;
                JsonObject p = State.byId(hm.getAsJsonArray("providers"), e.getAsJsonObject().get("provider_id").getAsInt()), row = new JsonObject();
                row.addProperty("id", p.get("id").getAsInt());
                row.addProperty("first_name", str(p, "first_name"));
                row.addProperty("last_name", str(p, "last_name"));
                data.add(row);
            }
            return ok("Favourite drivers", data);
        });

        s.post("user/handyman/get-services", r -> {
            r.requireUser();
            JsonObject seg = segment(hm, r.param("segment_id"));
            String driver = r.param("driver_id", "");
            JsonObject d = new JsonObject();
            d.add("arr_services", services(seg, driver.isEmpty() || driver.equals("0") ? null : provider(hm, driver, seg)));
            d.addProperty("hourly_amount", seg.get("hourly_amount").getAsDouble());
            d.addProperty("currency", str(seg, "currency"));
            d.addProperty("price_type_text", str(seg, "price_type"));
            return ok("Services", d);
        });

        s.post("user/service-slots", r -> {
            r.requireUser();
            JsonObject seg = segment(hm, r.param("segment_id")), p = provider(hm, r.param("driver_id"), seg);
            JsonArray days = new JsonArray();
            LocalDate today = LocalDate.now();
            for (int i = 0; i < 7; i++) {
                LocalDate day = today.plusDays(i);
                JsonObject d = new JsonObject();
                d.addProperty("id", i + 1);
                d.addProperty("day_title", day.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)));
                d.addProperty("date", day.toString());
                d.addProperty("date_text", day.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)));
                JsonArray free = new JsonArray();
                for (JsonElement e : seg.getAsJsonArray("slots")) {
                    JsonObject slot = e.getAsJsonObject();
                    if (slotFree(hm, p, day, slot)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", slot.get("id").getAsInt());
                        row.addProperty("slot_time_text", str(slot, "slot_time_text"));
                        free.add(row);
                    }
                }
                d.add("service_time_slot", free);
                days.add(d);
            }
            JsonObject data = new JsonObject();
            data.add("time_slots", days);
            return ok("Time slots", data);
        });

        s.post("user/get-promo-code", r -> {
            r.requireUser();
            String seg = str(segment(hm, r.param("segment_id")), "id");
            JsonArray data = new JsonArray();
            for (JsonElement e : hm.getAsJsonArray("promo_codes")) {
                JsonObject pc = e.getAsJsonObject();
                if (!str(pc, "segment_id").equals(seg)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("promo_code", str(pc, "code"));
                row.addProperty("promo_code_description", str(pc, "description"));
                data.add(row);
            }
            return ok("Promo codes", data);
        });

        s.post("user/handyman/apply-promo-code", r -> {
            r.requireUser();
            JsonObject seg = segment(hm, r.param("segment_id"));
            JsonObject bill = bill(hm, seg, null, r.param("service_details"), r.required("promo_code"));
            return ok("Promo code " + r.param("promo_code").trim() + " applied: " + str(seg, "currency") + " " + str(bill, "discount_amount") + " off", null);
        });

        s.post("user/handyman/check-cart", r -> {
            r.requireUser();
            JsonObject seg = segment(hm, r.param("segment_id"));
            return ok("Your bill", bill(hm, seg, provider(hm, r.param("driver_id"), seg), r.param("service_details"), r.param("promo_code")));
        });

        s.post("user/handyman/confirm-order", r -> {
            JsonObject u = r.requireUser(), seg = segment(hm, r.param("segment_id")), p = provider(hm, r.param("driver_id"), seg);
            JsonObject bill = bill(hm, seg, p, r.param("service_details"), r.param("promo_code"));
            LocalDate day;
            try {
                day = LocalDate.parse(r.required("booking_date"));
            } catch (java.time.format.DateTimeParseException e) {
                throw new StubServer.Refused("The booking date is not valid.");
            }
            JsonObject slot = State.byId(seg.getAsJsonArray("slots"), r.required("service_time_slot_detail_id"));
            if (slot == null || day.isBefore(LocalDate.now()) || day.isAfter(LocalDate.now().plusDays(6)) || !slotFree(hm, p, day, slot))
                throw new StubServer.Refused("This time slot is no longer free. Please choose another.");
            int method = r.intParam("payment_method_id", 0);
            if (State.byId(hm.getAsJsonArray("payment_methods"), method) == null) throw new StubServer.Refused("Please choose a payment mode.");
            // A card booking is charged after the job, from the booking's details (booking-payment).
            JsonArray orders = hm.getAsJsonArray("orders");
            JsonObject o = new JsonObject();
            o.addProperty("id", State.nextId(orders));
            o.addProperty("user_id", u.get("id").getAsInt());
            o.addProperty("segment_id", seg.get("id").getAsInt());
            o.addProperty("provider_id", p.get("id").getAsInt());
            o.addProperty("status", 1);
            o.addProperty("otp", String.format("%04d", st.random.nextInt(10000)));
            o.addProperty("booking_date", day.toString());
            o.addProperty("slot_id", slot.get("id").getAsInt());
            o.addProperty("drop_location", r.param("drop_location", ""));
            o.addProperty("latitude", r.doubleParam("latitude", 0));
            o.addProperty("longitude", r.doubleParam("longitude", 0));
            o.addProperty("additional_notes", r.param("additional_notes", ""));
            o.addProperty("payment_method_id", method);
            o.addProperty("card_id", r.param("card_id", ""));
            o.addProperty("promo_code", r.param("promo_code", ""));
            o.add("services", bill.remove("services"));
            for (String k : new String[]{"cart_amount", "discount_amount", "tax", "final_amount"}) o.add(k, bill.get(k));
            o.addProperty("paid", false);
            o.addProperty("is_rated", false);
            orders.add(o);
            bill.addProperty("order_id", o.get("id").getAsInt());
            return ok("Your booking is confirmed", bill);
        });

        s.post("user/handyman/get-orders", r -> {
            JsonObject u = r.requireUser();
            JsonArray data = new JsonArray();
            JsonArray orders = hm.getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (o.get("user_id").getAsInt() != u.get("id").getAsInt() || !str(o, "segment_id").equals(r.param("segment_id", ""))) continue;
                JsonObject p = State.byId(hm.getAsJsonArray("providers"), o.get("provider_id").getAsInt()), row = new JsonObject();
                row.addProperty("order_id", o.get("id").getAsInt());
                row.addProperty("first_name", str(p, "first_name"));
                row.addProperty("last_name", str(p, "last_name"));
                row.addProperty("profile_image", str(p, "image"));
                row.addProperty("order_status", STATUS[o.get("status").getAsInt()]);
                row.addProperty("rating", o.has("rating") ? str(o, "rating") : "");
                row.addProperty("booking_date", str(o, "booking_date"));
                row.addProperty("slot_time_text", slotText(hm, o));
                data.add(row);
            }
            return ok("Bookings", data);
        });

        s.post("user/handyman/get-order-detail", r -> {
            JsonObject o = order(hm, r.requireUser(), r.param("order_id"));
            JsonObject p = State.byId(hm.getAsJsonArray("providers"), o.get("provider_id").getAsInt());
            JsonObject seg = segment(hm, str(o, "segment_id")), d = new JsonObject();
            int status = o.get("status").getAsInt();
            boolean paid = o.get("paid").getAsBoolean();
            d.addProperty("order_id", o.get("id").getAsInt());
            d.addProperty("status", status);
            d.addProperty("order_status", STATUS[status]);
            d.addProperty("order_otp", status == 4 ? str(o, "otp") : "");
            d.addProperty("segment_name", str(seg, "name"));
            d.addProperty("currency", str(seg, "currency"));
            d.addProperty("drop_location", str(o, "drop_location"));
            d.addProperty("booking_date", str(o, "booking_date"));
            d.addProperty("slot_time_text", slotText(hm, o));
            d.addProperty("first_name", str(p, "first_name"));
            d.addProperty("last_name", str(p, "last_name"));
            d.addProperty("profile_image", str(p, "image"));
            d.addProperty("is_rated", o.get("is_rated").getAsBoolean());
            d.add("cancel_reason", hm.getAsJsonArray("cancel_reasons"));
            JsonObject action = new JsonObject();
            action.addProperty("cancel", cancellable(status));
            action.addProperty("pay", status == 7 && !paid);
            d.add("arr_action", action);
            JsonObject pay = new JsonObject();
            for (String k : new String[]{"cart_amount", "discount_amount", "tax"}) pay.add(k, o.get(k));
            pay.addProperty("minimum_booking_amount", "0.00");
            pay.addProperty("minimum_booking_amount_payment_status", false);
            pay.add("final_amount_paid", o.get("final_amount"));
            pay.addProperty("total_pending_amount", paid || status == 2 ? "0.00" : str(o, "final_amount"));
            String method = str(State.byId(hm.getAsJsonArray("payment_methods"), o.get("payment_method_id").getAsInt()), "name");
            pay.addProperty("pending_message", paid ? "Paid by " + method : status == 2 ? "" : status == 7 ? "Please pay the amount due" : "To pay by " + method + " once the job is done");
            pay.addProperty("paid_status", paid);
            d.add("payment_detail", pay);
            return ok("Booking", d);
        });

        s.post("user/handyman/cancel-order", r -> {
            JsonObject o = order(hm, r.requireUser(), r.param("order_id"));
            if (!cancellable(o.get("status").getAsInt())) throw new StubServer.Refused("This booking can no longer be cancelled.");
            if (State.byId(hm.getAsJsonArray("cancel_reasons"), r.required("cancel_reason_id")) == null) throw new StubServer.Refused("Please choose a reason.");
            o.addProperty("status", 2);
            o.addProperty("cancel_reason_id", r.intParam("cancel_reason_id", 0));
            return ok("Your booking has been cancelled", null);
        });

        s.post("user/handyman/booking-payment", r -> {
            JsonObject o = order(hm, r.requireUser(), r.param("order_id"));
            if (o.get("status").getAsInt() != 7 || o.get("paid").getAsBoolean()) throw new StubServer.Refused("Nothing is due on this booking.");
            if (Math.abs(r.doubleParam("amount", -1) - o.get("final_amount").getAsDouble()) > 0.005)
                throw new StubServer.Refused("The amount does not match what is due.");
            int method = r.intParam("payment_method_id", 0);
            if (State.byId(hm.getAsJsonArray("payment_methods"), method) == null) throw new StubServer.Refused("Please choose a payment mode.");
            if (method == 2) {
                if (blank(r.param("card_id")) || r.param("card_id").equals("null")) throw new StubServer.Refused("Please choose a card.");
                // The card charge is a payment stand-in: unpaid unless a test sets "card_charge" to "paid".
                if (!str(hm, "card_charge").equals("paid")) throw new StubServer.Refused("The card payment was not completed.");
            }
            o.addProperty("paid", true);
            o.addProperty("payment_method_id", method);
            return ok("Payment done", null);
        });

        s.post("user/payment-methods", r -> {
            r.requireUser();
            JsonArray data = new JsonArray();
            for (JsonElement e : hm.getAsJsonArray("payment_methods"))
                if (!"ADVANCE_PAYMENT".equals(r.param("payment_type")) || e.getAsJsonObject().get("advance").getAsBoolean()) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.remove("advance");
                    data.add(m);
                }
            return ok("Payment modes", data);
        });

        s.post("user/handyman/rate/provider", r -> {
            JsonObject u = r.requireUser(), o = order(hm, u, r.param("order_id"));
            if (o.get("status").getAsInt() != 7 || o.get("is_rated").getAsBoolean()) throw new StubServer.Refused("This booking cannot be rated.");
            double rating = r.doubleParam("rating", 0);
            if (rating < 1 || rating > 5) throw new StubServer.Refused("Please give 1 to 5 stars.");
            String stars = String.valueOf((int) Math.round(rating));
            o.addProperty("is_rated", true);
            o.addProperty("rating", stars);
            JsonObject review = new JsonObject();
            review.addProperty("user_id", u.get("id").getAsInt());
            review.addProperty("rating", stars);
            review.addProperty("comment", r.param("comment", ""));
            review.addProperty("date", LocalDate.now().toString());
            State.byId(hm.getAsJsonArray("providers"), o.get("provider_id").getAsInt()).getAsJsonArray("reviews").add(review);
            return ok("Thanks for rating", null);
        });
    }

    static JsonObject segment(JsonObject hm, String id) {
        JsonObject seg = blank(id) ? null : State.byId(hm.getAsJsonArray("segments"), id.trim());
        if (seg == null) throw new StubServer.Refused("No such service.");
        return seg;
    }

    /** A provider serving the segment. */
    static JsonObject provider(JsonObject hm, String id, JsonObject seg) {
        JsonObject p = blank(id) ? null : State.byId(hm.getAsJsonArray("providers"), id.trim());
        if (p == null || !serves(p, seg)) throw new StubServer.Refused("No such provider.");
        return p;
    }

    /** One of the user's bookings. */
    static JsonObject order(JsonObject hm, JsonObject u, String id) {
        JsonObject o = blank(id) ? null : State.byId(hm.getAsJsonArray("orders"), id.trim());
        if (o == null || o.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new StubServer.Refused("No such booking.");
        return o;
    }

    static JsonObject favourite(JsonObject hm, JsonObject u, JsonObject p) {
        for (JsonElement e : hm.getAsJsonArray("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == u.get("id").getAsInt() && f.get("provider_id").getAsInt() == p.get("id").getAsInt()) return f;
        }
        return null;
    }

    /** The segment's services, priced by its price card; only those the provider offers when one is given. */
    static JsonArray services(JsonObject seg, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seg.getAsJsonArray("services")) {
            JsonObject sv = e.getAsJsonObject();
            if (p != null && !contains(p.getAsJsonArray("service_ids"), str(sv, "id"))) continue;
            JsonObject row = sv.deepCopy();
            row.addProperty("currency", str(seg, "currency"));
            row.addProperty("price_type", str(seg, "price_type"));
            row.addProperty("hourly_charges", seg.get("hourly_amount").getAsDouble());
            row.add("segment_price_card_detail_id", JsonNull.INSTANCE);
            row.addProperty("provider_id", p == null ? 0 : p.get("id").getAsInt());
            out.add(row);
        }
        return out;
    }

    /**
     * The bill of service_details (a JSON array of service_id and quantity): each service's price
     * times its quantity, less the promo code's discount, plus the segment's tax.
     */
    static JsonObject bill(JsonObject hm, JsonObject seg, JsonObject p, String details, String promo) {
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(blank(details) ? "[]" : details).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Refused("The service details are not valid.");
        }
        if (chosen.isEmpty()) throw new StubServer.Refused("Please choose a service.");
        JsonArray offered = services(seg, p), lines = new JsonArray();
        double cart = 0;
        for (JsonElement e : chosen) {
            JsonObject c = e.getAsJsonObject();
            JsonObject sv = State.byId(offered, c.get("service_id").getAsString());
            int quantity = c.get("quantity").getAsInt();
            if (sv == null) throw new StubServer.Refused("This provider does not offer one of the chosen services.");
            if (quantity < 1) throw new StubServer.Refused("The quantity of " + str(sv, "name") + " must be at least 1.");
            cart += sv.get("amount").getAsDouble() * quantity;
            JsonObject line = new JsonObject();
            line.addProperty("service_id", sv.get("id").getAsInt());
            line.addProperty("name", str(sv, "name"));
            line.addProperty("quantity", quantity);
            line.addProperty("amount", sv.get("amount").getAsDouble());
            lines.add(line);
        }
        double discount = 0;
        if (!blank(promo)) {
            JsonObject pc = null;
            for (JsonElement e : hm.getAsJsonArray("promo_codes"))
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(promo.trim()) && str(e.getAsJsonObject(), "segment_id").equals(str(seg, "id"))) pc = e.getAsJsonObject();
            if (pc == null) throw new StubServer.Refused("The promo code " + promo.trim() + " is not valid.");
            if (cart < pc.get("min_amount").getAsDouble())
                throw new StubServer.Refused("The promo code " + promo.trim() + " needs bookings of " + str(seg, "currency") + " " + money(pc.get("min_amount").getAsDouble()) + " or more.");
            discount = GroceryRoutes.discount(pc, cart);
        }
        double tax = Math.round((cart - discount) * seg.get("tax_percent").getAsDouble()) / 100.0;
        JsonObject b = new JsonObject();
        b.addProperty("currency", str(seg, "currency"));
        b.addProperty("cart_amount", money(cart));
        b.addProperty("discount_amount", money(discount));
        b.addProperty("tax", money(tax));
        b.addProperty("final_amount", money(cart - discount + tax));
        b.add("services", lines);
        return b;
    }

    static boolean slotFree(JsonObject hm, JsonObject p, LocalDate day, JsonObject slot) {
        if (day.equals(LocalDate.now()) && !LocalTime.parse(str(slot, "start")).isAfter(LocalTime.now())) return false;
        for (JsonElement e : hm.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("provider_id").getAsInt() == p.get("id").getAsInt() && str(o, "booking_date").equals(day.toString())
                    && o.get("slot_id").getAsInt() == slot.get("id").getAsInt() && o.get("status").getAsInt() != 2 && o.get("status").getAsInt() != 5)
                return false;
        }
        return true;
    }

    static String slotText(JsonObject hm, JsonObject o) {
        return str(State.byId(segment(hm, str(o, "segment_id")).getAsJsonArray("slots"), o.get("slot_id").getAsInt()), "slot_time_text");
    }

    /** Placed, accepted or on the way: the provider has not started yet. */
    static boolean cancellable(int status) {
        return status == 1 || status == 3 || status == 4;
    }

    static boolean serves(JsonObject p, JsonObject seg) {
        return contains(p.getAsJsonArray("segment_ids"), str(seg, "id"));
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static double rating(JsonObject p) {
        JsonArray reviews = p.getAsJsonArray("reviews");
        double sum = 0;
        for (JsonElement e : reviews) sum += e.getAsJsonObject().get("rating").getAsDouble();
        return reviews.isEmpty() ? 0 : sum / reviews.size();
    }

    static String ratingText(JsonObject p) {
        return p.getAsJsonArray("reviews").isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", rating(p));
    }

    static String fullName(JsonObject p) {
        return str(p, "first_name") + " " + str(p, "last_name");
    }

    static boolean blank(String v) {
        return v == null || v.isBlank();
    }
}
