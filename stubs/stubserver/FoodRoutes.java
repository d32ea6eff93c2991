// Food paths of the stand-in server (see StubServer): the home feed of the restaurants near a
// point (paged) and its search, menus, the user's cart priced from the menu (variants, options,
// coupon, tax, delivery charge, stock), coupons, saved addresses, orders (placed from the cart,
// history, details, cancel reasons, cancel), and SenangPay phone-card payments; GroceryRoutes
// holds the cart and order paths and helpers that food shares with grocery. State lives in the
// seed's "food" section; a cart line's product_variant_id is a menu variant's id.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.GroceryRoutes.array;
import static stubserver.GroceryRoutes.cartOf;
import static stubserver.GroceryRoutes.cell;
import static stubserver.GroceryRoutes.lineOf;
import static stubserver.GroceryRoutes.money;
import static stubserver.GroceryRoutes.order;
import static stubserver.GroceryRoutes.round;
import static stubserver.GroceryRoutes.titled;
import static stubserver.GroceryRoutes.userCart;
import static stubserver.HomeRoutes.km;
import static stubserver.StubServer.ok;

final class FoodRoutes {
    private FoodRoutes() {}

    static void register(StubServer s) {
        State st = s.state();

        s.post("user/food/home-screen", r -> {
            r.requireUser();
            double lat = r.doubleParam("latitude", 0), lng = r.doubleParam("longitude", 0);
            int segment = r.intParam("segment_id", 0), size = food(st).get("page_size").getAsInt();
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : st.list("food", "restaurants")) {
                JsonObject rest = e.getAsJsonObject();
                if (rest.get("segment_id").getAsInt() == segment && km(rest, lat, lng) <= food(st).get("near_km").getAsDouble()) near.add(rest);
            }
            near.sort((a, b) -> Double.compare(km(a, lat, lng), km(b, lat, lng)));
            JsonArray cells = new JsonArray();
            int page = 1, pages = 1;
            if (r.intParam("is_search", 0) == 1) {
                String text = r.param("search_text", "").trim().toLowerCase();
                near.removeIf(rest -> !rest.get("name").getAsString().toLowerCase().contains(text));
                cells.add(cell("RESTRAURANT_CELL", cells(near, lat, lng)));
            } else {
                page = Math.max(1, r.intParam("page", 1));
                pages = Math.max(1, (near.size() + size - 1) / size);
                if (page == 1) {
                    JsonArray banners = new JsonArray(), popular = new JsonArray();
                    for (JsonElement b : st.list("food", "banners")) banners.add(b.getAsJsonObject().deepCopy());
                    for (JsonObject rest : near) if (rest.get("popular").getAsBoolean()) popular.add(restaurantCell(rest, lat, lng));
                    cells.add(cell("BANNER_CELL", banners));
                    if (popular.size() > 0) cells.add(cell("POPULAR_BRAND_CELL", popular));
                    cells.add(cell("TITLE", array(titled(near.isEmpty() ? "No restaurants deliver here yet" : "Restaurants near you"))));
                }
                cells.add(cell("RESTRAURANT_CELL", cells(near.subList(Math.min(near.size(), (page - 1) * size), Math.min(near.size(), page * size)), lat, lng)));
            }
            JsonObject reply = ok("Restaurants", cells);
            reply.addProperty("current_page", page);
            reply.addProperty("total_pages", pages);
            return reply;
        });

        s.post("user/food/restaurant-products", r -> {
            r.requireUser();
            JsonObject rest = restaurant(st, r.intParam("id", 0));
            JsonObject head = new JsonObject();
            head.addProperty("name", rest.get("name").getAsString());
            head.addProperty("time", rest.get("time").getAsString());
            head.addProperty("amount", rest.get("minimum_amount").getAsString());
            head.addProperty("currency", rest.get("currency").getAsString());
            head.add("rating", rest.get("rating"));
            head.add("style", rest.get("style"));
            JsonArray categories = new JsonArray();
            for (JsonElement c : rest.getAsJsonArray("menu")) {
                JsonArray products = new JsonArray();
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products")) products.add(menuProduct(rest, p.getAsJsonObject()));
                JsonObject category = new JsonObject();
                category.addProperty("category_name", c.getAsJsonObject().get("category").getAsString());
                category.add("product", products);
                categories.add(category);
            }
            JsonObject data = new JsonObject();
            data.add("restaurant", head);
            data.add("arr_product", categories);
            return ok("Menu", data);
        });

        s.post("user/food/save-product-cart", r -> {
            JsonObject u = r.requireUser();
            JsonObject cart;
            if ("YES".equals(r.param("product_update"))) {
                cart = cartOf(st, "food", u, r.required("cart_id"));
                JsonObject line = lineOf(cart, r.intParam("product_variant_id", 0));
                int quantity = r.intParam("quantity", 0);
                if (quantity <= 0) cart.getAsJsonArray("lines").remove(line);
                else line.addProperty("quantity", quantity);
            } else {
                JsonArray lines = new JsonArray();
                Integer restaurantId = null;
                for (JsonElement e : JsonParser.parseString(r.required("product_details")).getAsJsonArray()) {
                    JsonObject in = e.getAsJsonObject(), line = new JsonObject();
                    Object[] found = variant(st, in.get("product_variant_id").getAsInt());
                    JsonObject rest = (JsonObject) found[0], product = (JsonObject) found[1];
                    if (restaurantId != null && restaurantId != rest.get("id").getAsInt())
                        throw new StubServer.Refused("A cart holds the dishes of one restaurant only.");
                    restaurantId = rest.get("id").getAsInt();
                    JsonArray options = in.has("options") ? in.getAsJsonArray("options") : new JsonArray();
                    checkOptions(product, options);
                    if (in.get("quantity").getAsInt() <= 0) continue;
                    line.add("product_variant_id", in.get("product_variant_id"));
                    line.add("quantity", in.get("quantity"));
                    line.add("options", options);
                    lines.add(line);
                }
                if (lines.isEmpty()) throw new StubServer.Refused("Your cart is empty.");
                JsonArray carts = st.list("food", "carts");
                JsonObject old = userCart(st, "food", u);
                if (old != null) carts.remove(old);
                cart = new JsonObject();
                int id = food(st).has("last_cart_id") ? food(st).get("last_cart_id").getAsInt() + 1 : 1;
                food(st).addProperty("last_cart_id", id);
                cart.addProperty("id", id);
                cart.add("user_id", u.get("id"));
                cart.addProperty("segment_id", r.intParam("segment_id", 0));
                cart.addProperty("restaurant_id", restaurantId);
                cart.add("lines", lines);
                cart.add("promo_code", JsonNull.INSTANCE);
                carts.add(cart);
            }
            return ok("Cart updated", priced(st, cart));
        });

        s.post("user/promo-codes", r -> {
            r.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject c : coupons(st)) {
                JsonObject out = new JsonObject();
                if (c.get("segment_id").getAsInt() != r.intParam("segment_id", 0)) continue;
                out.add("promoCode", c.get("code"));
                out.add("promo_code_description", c.get("description"));
                list.add(out);
            }
            return ok("Promo codes", list);
        });

        s.post("user/get-address", r -> {
            JsonObject u = r.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : st.list("food", "addresses"))
                if (e.getAsJsonObject().get("user_id").equals(u.get("id"))) list.add(e.getAsJsonObject().deepCopy());
            return ok("Addresses", list);
        });

        s.post("user/save-address", r -> {
            JsonObject u = r.requireUser(), a = new JsonObject();
            JsonArray all = st.list("food", "addresses");
            a.addProperty("id", State.nextId(all));
            a.add("user_id", u.get("id"));
            a.addProperty("house_name", r.required("house_name"));
            a.addProperty("floor", r.param("floor", ""));
            a.addProperty("building", r.param("building", ""));
            a.addProperty("address", r.required("address"));
            a.addProperty("land_mark", r.param("land_mark", ""));
            a.addProperty("latitude", Double.parseDouble(r.required("latitude")));
            a.addProperty("longitude", Double.parseDouble(r.required("longitude")));
            all.add(a);
            JsonObject out = a.deepCopy();
            out.addProperty("latitude", a.get("latitude").getAsString());
            out.addProperty("longitude", a.get("longitude").getAsString());
            return ok("Address saved", out);
        });

        s.post("user/food/place-order", r -> {
            JsonObject u = r.requireUser(), cart = cartOf(st, "food", u, r.required("cart_id"));
            JsonObject data = priced(st, cart);
            if (data.get("cart_out_of_stock").getAsBoolean()) return ok("Some items are out of stock", data);
            JsonObject rest = restaurant(st, cart.get("restaurant_id").getAsInt());
            if (!rest.get("open").getAsBoolean()) throw new StubServer.Refused(rest.get("name").getAsString() + " is closed now.");
            int payment = r.intParam("payment_method_id", 0);
            if (State.byId(food(st).getAsJsonArray("payment_methods"), payment) == null) throw new StubServer.Refused("Please select a payment option");
            JsonObject order = new JsonObject();
            order.addProperty("payment_status", payment == 1 ? "cash on delivery" : "unpaid");
            if (payment == 2) order.addProperty("card_id", r.required("card_id"));
            if (payment == 6) order.addProperty("payment_status", senangPin(st, u, r, data).get("payment_status").getAsString());
            order.add("segment_id", cart.get("segment_id"));
            order.add("restaurant_id", cart.get("restaurant_id"));
            for (JsonElement e : cart.getAsJsonArray("lines")) {
                JsonObject product = (JsonObject) variant(st, e.getAsJsonObject().get("product_variant_id").getAsInt())[1];
                if (product.has("stock")) product.addProperty("stock", product.get("stock").getAsInt() - e.getAsJsonObject().get("quantity").getAsInt());
            }
            return GroceryRoutes.place(st, "food", r, u, cart, order, data);
        });

        s.post("user/food/get-orders", r -> GroceryRoutes.history(st, r, "food", "restaurant", true));

        s.post("user/food/get-order-details", r -> GroceryRoutes.details(st, order(st, r.requireUser(), r.intParam("order_id", 0), "food")));

        s.post("user/cancel-reasons", r -> {
            order(st, r.requireUser(), r.intParam("order_id", 0), "food");
            JsonObject data = new JsonObject();
            data.addProperty("cancel_charges", "0");
            data.add("response_data", st.list("food", "cancel_reasons").deepCopy());
            return ok("Cancel reasons", data);
        });

        s.post("user/cancel-order", r -> {
            JsonObject o = order(st, r.requireUser(), r.intParam("order_id", 0), "food");
            JsonObject reason = State.byId(st.list("food", "cancel_reasons"), r.intParam("reason_id", 0));
            if (reason == null) throw new StubServer.Refused("Please choose a reason.");
            if (!o.get("status").getAsString().equals("Placed")) throw new StubServer.Refused("This order can no longer be cancelled.");
            o.addProperty("status", "Cancelled");
            o.add("cancel_reason", reason.get("reason"));
            return ok("Order cancelled", null);
        });

        // SenangPay: a token for the phone card and amount, then the payment, which issues the OTP
        // pin that the order is placed with. Payments stay unpaid unless food.senangpay.paid is set.
        s.post("senangpay_token", r -> {
            r.requireUser();
            String card = r.required("phone_card_no");
            if (!card.matches("\\d{10,16}")) throw new StubServer.Refused("A phone card number has 10 to 16 digits.");
            if (r.doubleParam("amount", 0) <= 0) throw new StubServer.Refused("Invalid amount");
            JsonObject t = new JsonObject();
            t.addProperty("token", AccountRoutes.hex(st, 24));
            t.addProperty("phone_card_no", card);
            t.addProperty("amount", r.doubleParam("amount", 0));
            st.list("food", "senangpay_tokens").add(t);
            return ok("Token", t);
        });

        s.post("senangpay-pay", r -> {
            JsonObject u = r.requireUser(), t = null;
            for (JsonElement e : st.list("food", "senangpay_tokens"))
                if (e.getAsJsonObject().get("token").getAsString().equals(r.required("token"))) t = e.getAsJsonObject();
            if (t == null || !t.get("phone_card_no").getAsString().equals(r.param("phone_card_no"))) throw new StubServer.Refused("Invalid SenangPay token");
            st.list("food", "senangpay_tokens").remove(t);
            JsonObject pin = new JsonObject();
            pin.addProperty("type", "PHONE_CARD");
            pin.addProperty("otp_pin", String.format("%06d", st.random.nextInt(1000000)));
            pin.addProperty("pin_expire_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L)));
            pin.add("phone_card_no", t.get("phone_card_no"));
            pin.add("amount", t.get("amount"));
            pin.add("user_id", u.get("id"));
            pin.addProperty("payment_status", food(st).getAsJsonObject("senangpay").get("paid").getAsBoolean() ? "paid" : "unpaid");
            st.list("food", "senangpay_pins").add(pin);
            return ok("OTP pin issued", pin);
        });
    }

    static JsonObject food(State st) { return st.section("food"); }

    static JsonObject restaurant(State st, int id) {
        JsonObject rest = State.byId(st.list("food", "restaurants"), id);
        if (rest == null) throw new StubServer.Refused("No such restaurant.");
        return rest;
    }

    /** [restaurant, product, variant] of a menu variant id. */
    static Object[] variant(State st, int id) {
        for (JsonElement r : st.list("food", "restaurants"))
            for (JsonElement c : r.getAsJsonObject().getAsJsonArray("menu"))
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("products"))
                    for (JsonElement v : p.getAsJsonObject().getAsJsonArray("variants"))
                        if (v.getAsJsonObject().get("id").getAsInt() == id) return new Object[]{r, p, v};
        throw new StubServer.Refused("No such dish: " + id);
    }

    /** Option ids must belong to the product, and each mandatory option group needs one. */
    static void checkOptions(JsonObject product, JsonArray ids) {
        List<Integer> wanted = new ArrayList<>(), known = new ArrayList<>();
        for (JsonElement id : ids) wanted.add(id.getAsInt());
        for (JsonElement g : product.has("options") ? product.getAsJsonArray("options") : new JsonArray()) {
            boolean chosen = false;
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cells")) {
                known.add(c.getAsJsonObject().get("id").getAsInt());
                chosen |= wanted.contains(c.getAsJsonObject().get("id").getAsInt());
            }
            if (g.getAsJsonObject().get("mandatory").getAsBoolean() && !chosen)
                throw new StubServer.Refused("Choose a " + g.getAsJsonObject().get("group").getAsString() + " for " + product.get("name").getAsString());
        }
        if (!known.containsAll(wanted)) throw new StubServer.Refused("No such option for " + product.get("name").getAsString());
    }

    static JsonArray cells(List<JsonObject> rests, double lat, double lng) {
        JsonArray a = new JsonArray();
        for (JsonObject rest : rests) a.add(restaurantCell(rest, lat, lng));
        return a;
    }

    static JsonObject restaurantCell(JsonObject rest, double lat, double lng) {
        JsonObject c = new JsonObject();
        c.add("business_segment_id", rest.get("id"));
        c.add("title", rest.get("name"));
        c.add("image", rest.get("image"));
        c.add("time", rest.get("time"));
        c.addProperty("distance", String.format("%.1f km", km(rest, lat, lng)));
        c.add("rating", rest.get("rating"));
        c.add("is_business_segment_open", rest.get("open"));
        c.add("open_time", rest.get("open_time"));
        c.add("style", rest.get("style"));
        return c;
    }

    static JsonObject menuProduct(JsonObject rest, JsonObject p) {
        JsonArray variants = p.getAsJsonArray("variants");
        JsonObject first = variants.get(0).getAsJsonObject(), out = new JsonObject();
        boolean managed = p.has("stock");
        out.add("id", first.get("id"));
        out.add("product_id", p.get("product_id"));
        out.add("food_type", p.get("food_type"));
        out.addProperty("manage_inventory", managed ? 1 : 0);
        out.addProperty("stock_quantity", managed ? p.get("stock").getAsInt() : 0);
        out.add("product_name", p.get("name"));
        out.addProperty("product_price", money(first.get("price").getAsDouble()));
        out.add("currency", rest.get("currency"));
        out.addProperty("product_cover_image", p.has("image") ? p.get("image").getAsString() : "");
        out.addProperty("ingredients", p.has("ingredients") ? p.get("ingredients").getAsString() : "");
        out.addProperty("product_description", p.has("description") ? p.get("description").getAsString() : "");
        out.addProperty("product_availability", !managed || p.get("stock").getAsInt() > 0);
        JsonArray groups = new JsonArray(), options = new JsonArray();
        if (p.has("variant_group")) groups.add(group(p.get("variant_group").getAsString(), "Choose one", true, variants));
        for (JsonElement g : p.has("options") ? p.getAsJsonArray("options") : new JsonArray()) {
            JsonObject o = g.getAsJsonObject();
            boolean mandatory = o.get("mandatory").getAsBoolean();
            options.add(group(o.get("group").getAsString(), mandatory ? "Choose at least one" : "Optional", mandatory, o.getAsJsonArray("cells")));
        }
        out.add("arr_variant", groups);
        out.add("arr_option", options);
        return out;
    }

    static JsonObject group(String title, String message, boolean mandatory, JsonArray cells) {
        JsonObject g = new JsonObject();
        JsonArray contents = new JsonArray();
        for (JsonElement e : cells) {
            JsonObject c = new JsonObject();
            c.add("id", e.getAsJsonObject().get("id"));
            c.add("title", e.getAsJsonObject().get("title"));
            c.addProperty("price", money(e.getAsJsonObject().get("price").getAsDouble()));
            c.addProperty("selected", false);
            contents.add(c);
        }
        g.addProperty("cell_title", title);
        g.addProperty("message", message);
        g.addProperty("mandatory", mandatory);
        g.addProperty("no_of_selection", 0);
        g.add("cell_contents", contents);
        return g;
    }

    /** The coupons of every service: each section's "coupons" ({id, code, description, segment_id, ...}). */
    static List<JsonObject> coupons(State st) {
        List<JsonObject> all = new ArrayList<>();
        for (String section : st.data.keySet())
            if (st.data.get(section).isJsonObject() && st.data.getAsJsonObject(section).has("coupons"))
                for (JsonElement e : st.data.getAsJsonObject(section).getAsJsonArray("coupons")) all.add(e.getAsJsonObject());
        return all;
    }

    static JsonObject coupon(State st, String code, int segment) {
        for (JsonObject c : coupons(st))
            if (c.get("code").getAsString().equalsIgnoreCase(code) && c.get("segment_id").getAsInt() == segment) return c;
        return null;
    }

    /**
     * The cart (or an order's lines) priced from the menu as the app reads a cart: lines of unit
     * price (variant + options) x quantity, with stock flags; the coupon's discount; tax on the
     * discounted total; the restaurant's delivery charge. GroceryRoutes.pricedOrder keeps an order's
     * prices as placed.
     */
    static JsonObject priced(State st, JsonObject cart) {
        JsonObject rest = restaurant(st, cart.get("restaurant_id").getAsInt()), data = new JsonObject();
        JsonArray details = new JsonArray(), methods = new JsonArray();
        double total = 0;
        int quantity = 0;
        boolean outOfStock = false;
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject(), d = new JsonObject();
            Object[] found = variant(st, line.get("product_variant_id").getAsInt());
            JsonObject product = (JsonObject) found[1], variant = (JsonObject) found[2];
            int q = line.get("quantity").getAsInt(), stock = product.has("stock") ? product.get("stock").getAsInt() : 0;
            double unit = variant.get("price").getAsDouble();
            JsonArray options = new JsonArray();
            for (JsonElement id : line.getAsJsonArray("options"))
                for (JsonElement g : product.getAsJsonArray("options"))
                    for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cells"))
                        if (c.getAsJsonObject().get("id").equals(id)) {
                            JsonObject o = new JsonObject();
                            o.add("id", id);
                            o.add("option_name", c.getAsJsonObject().get("title"));
                            o.addProperty("amount", money(c.getAsJsonObject().get("price").getAsDouble()));
                            options.add(o);
                            unit += c.getAsJsonObject().get("price").getAsDouble();
                        }
            boolean out = product.has("stock") && q > stock;
            outOfStock |= out;
            d.add("product_id", product.get("product_id"));
            d.add("product_variant_id", variant.get("id"));
            d.addProperty("current_stock", stock);
            d.addProperty("item_out_of_stock", out);
            d.addProperty("manage_inventory", product.has("stock") ? 1 : 0);
            d.addProperty("quantity", q);
            d.addProperty("product_price", money(unit));
            d.addProperty("total_price", round(unit * q));
            d.add("product_name", product.get("name"));
            d.addProperty("weight_unit", "");
            d.add("currency", rest.get("currency"));
            d.add("food_type", product.get("food_type"));
            d.addProperty("product_cover_image", product.has("image") ? product.get("image").getAsString() : "");
            d.addProperty("variant_title_heading", product.has("variant_group") ? product.get("variant_group").getAsString() : "");
            d.addProperty("variant_title", product.has("variant_group") ? variant.get("title").getAsString() : "");
            d.add("arr_option", options);
            details.add(d);
            total += unit * q;
            quantity += q;
        }
        JsonObject coupon = !cart.has("promo_code") || cart.get("promo_code").isJsonNull() ? null : coupon(st, cart.get("promo_code").getAsString(), cart.get("segment_id").getAsInt());
        for (JsonElement e : st.list("food", "payment_methods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("card_id", "");
            m.addProperty("icon", "");
            m.addProperty("message", "");
            m.addProperty("action", true);
            m.addProperty("selected_index", false);
            methods.add(m);
        }
        data.add("id", cart.get("id"));
        data.add("segment_id", cart.get("segment_id"));
        data.add("merchant_id", rest.get("id"));
        data.add("user_id", cart.get("user_id"));
        data.addProperty("promo_code_id", coupon == null ? 0 : coupon.get("id").getAsInt());
        data.addProperty("time_charges_enable", false);
        data.addProperty("time_charges_placeholder", "");
        data.add("receipt", GroceryRoutes.receipt(rest, quantity, total, GroceryRoutes.discount(coupon, total), coupon != null));
        data.add("business_segment_id", rest.get("id"));
        data.add("product_details", details);
        data.add("payment_method", methods);
        data.addProperty("cart_out_of_stock", outOfStock);
        data.addProperty("tip_status", true);
        return data;
    }

    /** The issued OTP pin of this phone card that covers the order; it is used up. */
    static JsonObject senangPin(State st, JsonObject u, Request r, JsonObject data) {
        for (JsonElement e : st.list("food", "senangpay_pins")) {
            JsonObject pin = e.getAsJsonObject();
            if (pin.get("user_id").equals(u.get("id")) && pin.get("otp_pin").getAsString().equals(r.param("otp_pin"))
                    && pin.get("phone_card_no").getAsString().equals(r.param("phone_card_no"))
                    && pin.get("amount").getAsDouble() >= data.getAsJsonObject("receipt").get("final_amount").getAsDouble()) {
                st.list("food", "senangpay_pins").remove(pin);
                return pin;
            }
        }
        throw new StubServer.Refused("The SenangPay OTP pin is not valid for this order.");
    }
}
