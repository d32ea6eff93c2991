// Grocery paths of the stand-in server (see StubServer): the home feed of the stores near a point
// (one store near: its categories and popular products; several: the stores) and its product
// search, a store's page, sub-categories and products, the user's cart priced from the stores'
// products (stock, coupon, tax, delivery charge, tip, prescription, delivery slots), orders
// (placed from the cart, history, details), and the paths shared with food: a line taken out of
// the cart, a promo code put on or off, an order's receipt, rating, tips and tracking (the order
// helpers below serve food's orders too). State lives in the seed's "grocery" section; a cart
// line's product_variant_id is a product's id.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;

import static stubserver.HomeRoutes.km;
import static stubserver.StubServer.ok;

final class GroceryRoutes {
    private GroceryRoutes() {}

    static void register(StubServer s) {
        State st = s.state();

        s.post("user/grocery/home-screen", r -> {
            double lat = r.doubleParam("latitude", 0), lng = r.doubleParam("longitude", 0);
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : list(st, "stores"))
                if (km(e.getAsJsonObject(), lat, lng) <= g(st).get("near_km").getAsDouble()) near.add(e.getAsJsonObject());
            near.sort(Comparator.comparingDouble(o -> km(o, lat, lng)));
            JsonObject data = new JsonObject();
            JsonArray cells = new JsonArray();
            data.addProperty("multi_store", near.size() > 1);
            data.addProperty("business_segment_id", near.size() == 1 ? near.get(0).get("id").getAsInt() : 0);
            if (r.intParam("is_search", 0) == 1) {
                String text = r.param("search_text", "").trim().toLowerCase(Locale.ROOT);
                for (JsonObject store : near) {
                    JsonArray found = new JsonArray();
                    for (JsonObject p : products(st, store))
                        if (!text.isEmpty() && p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text)) found.add(productCell(st, store, p));
                    if (found.size() == 0) continue;
                    cells.add(cell("TITLE", array(titled(store.get("name").getAsString()))));
                    cells.add(cell("PRODUCT_CELL", found));
                }
            } else if (near.size() > 1) {
                cells.add(cell("BANNER_CELL", list(st, "banners").deepCopy()));
                cells.add(cell("TITLE", array(titled("Stores near you"))));
                JsonArray stores = new JsonArray();
                for (JsonObject store : near) {
                    JsonObject c = new JsonObject();
                    c.add("id", store.get("id"));
                    c.add("business_segment_id", store.get("id"));
                    c.add("title", store.get("name"));
                    c.add("rating", store.get("rating"));
                    c.add("style", store.get("style"));
                    c.addProperty("distance", String.format(Locale.US, "%.1f km", km(store, lat, lng)));
                    c.add("image", store.get("image"));
                    stores.add(c);
                }
                cells.add(cell("STORE_CELL", stores));
            } else if (near.size() == 1) {
                cells = storePage(st, near.get(0));
            }
            data.add("response_data", cells);
            return ok("Home", data);
        });

        s.post("user/grocery/get-store-categories", r -> {
            JsonObject store = store(st, r.intParam("business_segment_id", 0)), data = new JsonObject();
            data.addProperty("multi_store", false);
            data.add("business_segment_id", store.get("id"));
            data.add("response_data", storePage(st, store));
            return ok("Categories", data);
        });

        s.post("user/grocery/get-sub-category", r -> {
            JsonObject category = State.byId(list(st, "categories"), r.intParam("category_id", 0));
            if (category == null) throw new StubServer.Refused("No such category.");
            JsonArray tabs = new JsonArray();
            for (JsonElement e : list(st, "sub_categories"))
                if (e.getAsJsonObject().get("category_id").equals(category.get("id"))) tabs.add(e.getAsJsonObject().deepCopy());
            return ok("Sub categories", tabs);
        });

        s.post("user/grocery/category-products", r -> {
            JsonObject sub = State.byId(list(st, "sub_categories"), r.intParam("sub_category_id", 0));
            if (sub == null) throw new StubServer.Refused("No such sub category.");
            JsonObject store = store(st, State.byId(list(st, "categories"), sub.get("category_id").getAsInt()).get("store_id").getAsInt());
            JsonArray out = new JsonArray();
            for (JsonObject p : products(st, store))
                if (p.get("sub_category_id").equals(sub.get("id"))) out.add(productCell(st, store, p));
            return ok("Products", out);
        });

        s.post("user/grocery/save-product-cart", r -> {
            JsonObject u = r.requireUser(), cart;
            if ("YES".equals(r.param("product_update"))) {
                cart = cartOf(st, "grocery", u, r.param("cart_id", ""));
                int variant = r.intParam("product_variant_id", 0), quantity = r.intParam("quantity", 0);
                JsonObject line = lineOf(cart, variant), p = product(st, variant);
                if (managed(p) && quantity > stock(p))
                    throw new StubServer.Refused("Only " + stock(p) + " of " + p.get("title").getAsString() + " left.");
                if (quantity > 0) line.addProperty("quantity", quantity);
                else cart.getAsJsonArray("lines").remove(line);
            } else {
                JsonArray wanted = JsonParser.parseString(r.param("product_details", "[]")).getAsJsonArray(), lines = new JsonArray();
                if (wanted.size() == 0) throw new StubServer.Refused("Your cart is empty.");
                int storeId = 0;
                for (JsonElement e : wanted) {
                    JsonObject w = e.getAsJsonObject(), p = product(st, w.get("product_variant_id").getAsInt()), line = new JsonObject();
                    int pStore = storeOf(st, p).get("id").getAsInt();
                    if (storeId != 0 && pStore != storeId) throw new StubServer.Refused("A cart holds the products of one store.");
                    storeId = pStore;
                    if (w.get("quantity").getAsInt() < 1) throw new StubServer.Refused("Invalid quantity");
                    line.add("product_variant_id", p.get("id"));
                    line.add("quantity", w.get("quantity"));
                    lines.add(line);
                }
                cart = userCart(st, "grocery", u);
                if (cart == null || cart.get("store_id").getAsInt() != storeId) {
                    if (cart != null) list(st, "carts").remove(cart);
                    cart = new JsonObject();
                    cart.addProperty("id", State.nextId(list(st, "carts")));
                    cart.add("user_id", u.get("id"));
                    cart.addProperty("store_id", storeId);
                    cart.add("promo_code", JsonNull.INSTANCE);
                    list(st, "carts").add(cart);
                }
                cart.add("lines", lines);
            }
            return ok("Cart", priced(st, cart));
        });

        // The cart paths food and grocery share: a line taken out, a promo code put on or taken off.
        for (String part : new String[]{"food", "grocery"}) {
            BiFunction<State, JsonObject, JsonObject> priced = part.equals("food") ? FoodRoutes::priced : GroceryRoutes::priced;
            s.post("user/" + part + "/delete-product-cart", r -> {
                JsonObject cart = cartOf(st, part, r.requireUser(), r.param("cart_id", ""));
                cart.getAsJsonArray("lines").remove(lineOf(cart, r.intParam("product_variant_id", 0)));
                return ok("Item removed", priced.apply(st, cart));
            });
            s.post("user/" + part + "/apply-remove-promo-code", r -> {
                JsonObject cart = cartOf(st, part, r.requireUser(), r.param("cart_id", ""));
                String code = r.param("promo_code", "").trim();
                cart.add("promo_code", code.isEmpty() ? JsonNull.INSTANCE : applicable(st, code, priced.apply(st, cart)).get("code"));
                return ok(code.isEmpty() ? "Promo code removed" : "Promo code applied", priced.apply(st, cart));
            });
        }

        s.post("user/grocery/place-order", r -> {
            JsonObject u = r.requireUser(), cart = cartOf(st, "grocery", u, r.required("cart_id"));
            if (cart.getAsJsonArray("lines").size() == 0) throw new StubServer.Refused("Your cart is empty.");
            JsonObject store = store(st, cart.get("store_id").getAsInt());
            String code = r.param("promo_code", "").trim();
            cart.add("promo_code", code.isEmpty() || code.equals("null") ? JsonNull.INSTANCE
                    : applicable(st, code, priced(st, cart)).get("code"));
            JsonObject data = priced(st, cart);
            if (data.get("cart_out_of_stock").getAsBoolean()) return ok("Some items are out of stock", data);
            int payment = r.intParam("payment_method_id", 0);
            if (State.byId(list(st, "payment_methods"), payment) == null) throw new StubServer.Refused("Please select a payment option");
            JsonObject order = new JsonObject();
            if (payment == 2) order.addProperty("card_id", r.required("card_id"));
            JsonObject day = State.byId(slots(st), r.intParam("service_time_slot_id", 0));
            JsonObject slot = day == null ? null : State.byId(day.getAsJsonArray("service_time_slot"), r.intParam("service_time_slot_detail_id", 0));
            if (slot == null) throw new StubServer.Refused("Please select a delivery slot");
            long when;
            try { when = Long.parseLong(r.param("order_date", "").trim()); } catch (NumberFormatException e) { throw new StubServer.Refused("Please select a delivery date"); }
            String delivery = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(when));
            if (!new SimpleDateFormat("EEE", Locale.US).format(new Date(when)).equals(day.get("day_title").getAsString()))
                throw new StubServer.Refused("The delivery date is not a " + day.get("day_title").getAsString() + ".");
            if (store.get("prescription").getAsBoolean()) {
                if (r.file("prescription_image") == null) throw new StubServer.Refused("Please add a photo of the prescription");
                order.addProperty("prescription_image", st.saveUpload(r.file("prescription_image")));
            }
            order.addProperty("segment_id", r.intParam("segment_id", 0));
            order.add("store_id", store.get("id"));
            order.addProperty("payment_status", payment == 1 ? "cash on delivery" : "unpaid");
            order.addProperty("delivery_date", delivery);
            order.add("delivery_slot", slot.get("slot_time_text"));
            for (JsonElement e : cart.getAsJsonArray("lines")) {
                JsonObject p = product(st, e.getAsJsonObject().get("product_variant_id").getAsInt());
                if (managed(p)) p.addProperty("stock", stock(p) - e.getAsJsonObject().get("quantity").getAsInt());
            }
            return place(st, "grocery", r, u, cart, order, data);
        });

        s.post("user/grocery/get-orders", r -> history(st, r, "grocery", "store", false));

        s.post("user/grocery/get-order-details", r -> details(st, order(st, r.requireUser(), r.intParam("order_id", 0), "GROCERY")));

        // The order paths below serve food and grocery orders alike (a slug, where sent, picks the
        // service); an order's prices are those it was placed with.
        s.post("user/order-receipt", r -> {
            JsonObject o = order(st, r.requireUser(), r.intParam("order_id", 0), null), data = pricedOrder(st, o), out = new JsonObject();
            if (!o.get("status").getAsString().equals("Delivered")) throw new StubServer.Refused("This order is not delivered yet.");
            JsonObject receipt = data.getAsJsonObject("receipt"), highlights = new JsonObject();
            JsonArray details = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("product_details")) {
                JsonObject d = e.getAsJsonObject(), line = new JsonObject();
                line.add("product_name", d.get("product_name"));
                line.add("price", d.get("product_price"));
                line.add("quantity", d.get("quantity"));
                line.addProperty("total_amount", money(d.get("total_price").getAsDouble()));
                line.addProperty("variant_name", d.has("variant_title") && !d.get("variant_title").isJsonNull() ? d.get("variant_title").getAsString() : "");
                line.add("arr_option", d.has("arr_option") ? d.get("arr_option") : new JsonArray());
                details.add(line);
            }
            highlights.add("currency", receipt.get("currency"));
            highlights.addProperty("time_charges_enable", false);
            highlights.addProperty("time_charges_placeholder", "");
            highlights.addProperty("tip_status", data.get("tip_status").getAsBoolean() && !o.has("rating"));
            out.add("details", details);
            out.add("highlights", highlights);
            out.add("summary", bill(o, receipt));
            return ok("Receipt", out);
        });

        s.post("user/rate-to-driver", r -> {
            JsonObject o = order(st, r.requireUser(), r.intParam("booking_order_id", 0), r.param("segment_slug"));
            int rating = r.intParam("rating", 0);
            if (rating < 1 || rating > 5) throw new StubServer.Refused("Please choose 1 to 5 stars.");
            if (!o.get("status").getAsString().equals("Delivered")) throw new StubServer.Refused("This order is not delivered yet.");
            if (o.has("rating")) throw new StubServer.Refused("You have already rated this order.");
            o.addProperty("rating", rating);
            o.addProperty("comment", r.param("comment", ""));
            double tip = Math.max(0, r.doubleParam("tip_amount", 0));
            o.addProperty("tip", o.get("tip").getAsDouble() + tip);
            return ok(tip > 0 ? "Thank you for your rating and tip" : "Thank you for your rating", null);
        });

        s.post("user/manage-tip", r -> {
            JsonObject o = order(st, r.requireUser(), r.intParam("id", 0), r.param("segment_slug"));
            double tip = r.doubleParam("tip_amount", 0);
            if (tip <= 0) throw new StubServer.Refused("Please enter a tip amount.");
            if (o.get("status").getAsString().equals("Cancelled")) throw new StubServer.Refused("This order was cancelled.");
            o.addProperty("tip", o.get("tip").getAsDouble() + tip);
            return ok("Thank you! A tip of " + money(tip) + " was added.", null);
        });

        s.post("user/track-order-details", r -> {
            JsonObject o = order(st, r.requireUser(), r.intParam("order_id", 0), null), data = pricedOrder(st, o);
            if (!ongoing(o)) throw new StubServer.Refused("This order is " + o.get("status").getAsString().toLowerCase(Locale.ROOT) + ".");
            boolean onTheWay = o.get("status").getAsString().equals("On the way");
            JsonObject out = new JsonObject(), details = new JsonObject(), driver = new JsonObject(), pickup = pickup(st, o);
            double km = pickup == null || !o.has("latitude") ? 0 : km(pickup, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
            details.addProperty("order_number", orderNo(o));
            details.addProperty("distance", String.format(Locale.US, "%.1f km", km));
            details.addProperty("time", Math.round(10 + km * 4) + " min");
            details.addProperty("order_price", data.getAsJsonObject("receipt").get("currency").getAsString() + " "
                    + money(data.getAsJsonObject("receipt").get("final_amount").getAsDouble() + o.get("tip").getAsDouble()));
            JsonObject method = State.byId(list(st, "payment_methods"), o.get("payment_method_id").getAsInt());
            details.addProperty("payment_mode", method == null ? "" : method.get("name").getAsString());
            driver.addProperty("driver_name", onTheWay ? driver(st, o).get("name").getAsString() : "Not assigned yet");
            driver.addProperty("profile_image", onTheWay ? driver(st, o).get("image").getAsString() : "");
            driver.addProperty("phone_number", onTheWay ? driver(st, o).get("phone").getAsString() : "");
            out.add("order_details", details);
            out.add("driver_details", driver);
            out.addProperty("message", onTheWay ? "Your order is on the way" : "Your order is being packed");
            out.addProperty("tip_status", onTheWay && data.get("tip_status").getAsBoolean());
            JsonArray steps = new JsonArray();
            String[] texts = {"Order placed", "On the way", "Delivered"};
            for (int i = 0; i < texts.length; i++) {
                JsonObject step = new JsonObject();
                step.addProperty("status_text", texts[i]);
                step.addProperty("tick_icon", i <= (onTheWay ? 1 : 0) ? "images/tick-done.png" : "images/tick-todo.png");
                steps.add(step);
            }
            out.add("order_status_holders", steps);
            return ok("Tracking", out);
        });
    }

    static JsonObject g(State st) { return st.section("grocery"); }

    static JsonArray list(State st, String name) { return st.list("grocery", name); }

    static JsonObject store(State st, int id) {
        JsonObject store = State.byId(list(st, "stores"), id);
        if (store == null) throw new StubServer.Refused("No such store.");
        return store;
    }

    static JsonObject product(State st, int id) {
        JsonObject p = State.byId(list(st, "products"), id);
        if (p == null) throw new StubServer.Refused("No such product: " + id);
        return p;
    }

    static JsonObject storeOf(State st, JsonObject product) {
        JsonObject sub = State.byId(list(st, "sub_categories"), product.get("sub_category_id").getAsInt());
        return store(st, State.byId(list(st, "categories"), sub.get("category_id").getAsInt()).get("store_id").getAsInt());
    }

    static List<JsonObject> products(State st, JsonObject store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(st, "products"))
            if (storeOf(st, e.getAsJsonObject()).get("id").equals(store.get("id"))) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean managed(JsonObject p) { return p.get("manage_inventory").getAsInt() == 1; }

    static int stock(JsonObject p) { return p.has("stock") ? p.get("stock").getAsInt() : 0; }

    static boolean available(JsonObject p) {
        return (!p.has("available") || p.get("available").getAsBoolean()) && (!managed(p) || stock(p) > 0);
    }

    static JsonObject cell(String title, JsonArray contents) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_title", title);
        c.add("cell_contents", contents);
        return c;
    }

    static JsonObject titled(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        return o;
    }

    static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** A single store's page: banners, its categories and its popular products. */
    static JsonArray storePage(State st, JsonObject store) {
        JsonArray cells = new JsonArray(), categories = new JsonArray(), popular = new JsonArray();
        for (JsonElement e : list(st, "categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("store_id").equals(store.get("id"))) continue;
            JsonObject out = new JsonObject();
            out.add("id", c.get("id"));
            out.add("title", c.get("title"));
            out.add("image", c.get("image"));
            out.add("business_segment_id", store.get("id"));
            categories.add(out);
        }
        for (JsonObject p : products(st, store))
            if (p.has("popular") && p.get("popular").getAsBoolean()) popular.add(productCell(st, store, p));
        cells.add(cell("BANNER_CELL", list(st, "banners").deepCopy()));
        cells.add(cell("TITLE", array(titled("Shop by category"))));
        cells.add(cell("CATEGORY_CELL", categories));
        if (popular.size() > 0) {
            cells.add(cell("TITLE", array(titled("Popular at " + store.get("name").getAsString()))));
            cells.add(cell("PRODUCT_CELL", popular));
        }
        return cells;
    }

    /** A product as the feed's cards and the products list read it; its id is the cart's variant id. */
    static JsonObject productCell(State st, JsonObject store, JsonObject p) {
        JsonObject c = new JsonObject();
        c.add("id", p.get("id"));
        c.add("product_id", p.get("product_id"));
        c.add("title", p.get("title"));
        c.add("image", p.get("image"));
        c.addProperty("price", money(p.get("price").getAsDouble()));
        c.add("currency", store.get("currency"));
        c.add("weight_unit", p.get("weight_unit"));
        c.add("manage_inventory", p.get("manage_inventory"));
        c.addProperty("stock_quantity", stock(p));
        c.addProperty("product_availability", available(p));
        c.add("business_segment_id", store.get("id"));
        c.addProperty("ingredients", p.has("ingredients") ? p.get("ingredients").getAsString() : "");
        c.addProperty("product_description", p.has("description") ? p.get("description").getAsString() : "");
        return c;
    }

    /** The user's cart of a part ("food" or "grocery"), or null. */
    static JsonObject userCart(State st, String part, JsonObject u) {
        for (JsonElement e : st.list(part, "carts")) if (e.getAsJsonObject().get("user_id").equals(u.get("id"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject cartOf(State st, String part, JsonObject u, String id) {
        JsonObject cart = userCart(st, part, u);
        if (cart == null || !cart.get("id").getAsString().equals(id.trim())) throw new StubServer.Refused("No such cart.");
        return cart;
    }

    static JsonObject lineOf(JsonObject cart, int variantId) {
        for (JsonElement e : cart.getAsJsonArray("lines"))
            if (e.getAsJsonObject().get("product_variant_id").getAsInt() == variantId) return e.getAsJsonObject();
        throw new StubServer.Refused("This item is not in your cart.");
    }

    /** The coupon of that code for the priced cart's segment, when its total is enough; else a refusal. */
    static JsonObject applicable(State st, String code, JsonObject data) {
        JsonObject c = FoodRoutes.coupon(st, code, data.get("segment_id").getAsInt());
        if (c == null) throw new StubServer.Refused("Invalid promo code");
        if (data.getAsJsonObject("receipt").get("total_amount").getAsDouble() < c.get("min_amount").getAsDouble())
            throw new StubServer.Refused(c.get("code").getAsString() + " needs an order of " + c.get("min_amount").getAsString() + " or more");
        return c;
    }

    /** A coupon's discount on the total: flat, or a percentage up to its maximum; none below its minimum amount. */
    static double discount(JsonObject c, double total) {
        if (c == null || total < c.get("min_amount").getAsDouble()) return 0;
        return Math.min(total, c.has("flat") ? c.get("flat").getAsDouble()
                : Math.min(total * c.get("percent").getAsDouble() / 100, c.get("max_discount").getAsDouble()));
    }

    /** A cart's receipt: tax on the discounted total, and the delivery charge of its restaurant or store. */
    static JsonObject receipt(JsonObject merchant, int quantity, double total, double discount, boolean couponApplied) {
        JsonObject receipt = new JsonObject();
        double tax = round((total - discount) * merchant.get("tax_percent").getAsDouble() / 100), delivery = merchant.get("delivery_charge").getAsDouble();
        receipt.addProperty("quantity", quantity);
        receipt.addProperty("total_amount", round(total));
        receipt.addProperty("discount_amount", round(discount));
        receipt.addProperty("tax_amount", tax);
        receipt.addProperty("delivery_charge", delivery);
        receipt.addProperty("final_amount", round(total - discount + tax + delivery));
        receipt.add("currency", merchant.get("currency"));
        receipt.addProperty("time_charges", 0);
        receipt.addProperty("coupan_applied", couponApplied);
        return receipt;
    }

    /** The 7 days of delivery slots (day 0 is Sunday), made from the seed's slot times. */
    static JsonArray slots(State st) {
        JsonArray days = new JsonArray();
        String[] titles = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        for (int d = 0; d < 7; d++) {
            JsonObject day = new JsonObject();
            JsonArray times = new JsonArray();
            day.addProperty("id", d + 1);
            day.addProperty("day", d);
            day.addProperty("day_title", titles[d]);
            JsonArray texts = list(st, "slot_times");
            for (int i = 0; i < texts.size(); i++) {
                JsonObject time = new JsonObject();
                time.addProperty("id", (d + 1) * 10 + i + 1);
                time.add("slot_time_text", texts.get(i));
                times.add(time);
            }
            day.add("service_time_slot", times);
            days.add(day);
        }
        return days;
    }

    /**
     * The cart priced from the store's products as the app reads a cart: lines of price x quantity
     * with stock flags; the coupon's discount; tax on the discounted total; the store's delivery
     * charge; its tip, prescription and slot settings; the payment methods.
     */
    static JsonObject priced(State st, JsonObject cart) {
        JsonObject store = store(st, cart.get("store_id").getAsInt()), data = new JsonObject();
        JsonArray details = new JsonArray(), methods = new JsonArray();
        double total = 0;
        int quantity = 0;
        boolean outOfStock = false;
        for (JsonElement e : cart.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject(), p = product(st, line.get("product_variant_id").getAsInt()), d = new JsonObject();
            int q = line.get("quantity").getAsInt();
            boolean out = !available(p) || (managed(p) && q > stock(p));
            outOfStock |= out;
            total += p.get("price").getAsDouble() * q;
            quantity += q;
            d.add("product_id", p.get("product_id"));
            d.add("product_variant_id", p.get("id"));
            d.addProperty("current_stock", stock(p));
            d.addProperty("item_out_of_stock", out);
            d.add("manage_inventory", p.get("manage_inventory"));
            d.addProperty("quantity", q);
            d.addProperty("product_price", money(p.get("price").getAsDouble()));
            d.addProperty("total_price", round(p.get("price").getAsDouble() * q));
            d.add("product_name", p.get("title"));
            d.add("weight_unit", p.get("weight_unit"));
            d.add("currency", store.get("currency"));
            d.add("product_cover_image", p.get("image"));
            details.add(d);
        }
        double discount = discount(cart.get("promo_code").isJsonNull() ? null
                : FoodRoutes.coupon(st, cart.get("promo_code").getAsString(), g(st).get("segment_id").getAsInt()), total);
        for (JsonElement e : list(st, "payment_methods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("card_id", "");
            m.addProperty("message", "");
            m.addProperty("action", true);
            methods.add(m);
        }
        data.add("id", cart.get("id"));
        data.addProperty("segment_id", g(st).get("segment_id").getAsInt());
        data.add("business_segment_id", store.get("id"));
        data.addProperty("cart_out_of_stock", outOfStock);
        data.add("tip_status", store.get("tip"));
        data.addProperty("time_charges_enable", false);
        data.addProperty("time_charges_placeholder", "");
        data.add("upload_prescription", store.get("prescription"));
        data.add("receipt", receipt(store, quantity, total, discount, discount > 0));
        data.add("product_details", details);
        data.add("payment_method", methods);
        data.add("time_slot_details", slots(st));
        return data;
    }

    /**
     * An order's cart as placed: the prices it was placed with; a seeded grocery order is priced
     * once, from its lines, a seeded food one by the food paths each time it is read.
     */
    static JsonObject pricedOrder(State st, JsonObject o) {
        if (o.has("priced")) return o.getAsJsonObject("priced");
        if (!o.has("store_id")) return FoodRoutes.priced(st, o);
        o.add("priced", priced(st, o));
        return o.getAsJsonObject("priced");
    }

    /** Files the order (with the request's payment, address and tip, the cart's lines and prices) and empties the cart. */
    static JsonObject place(State st, String part, Request r, JsonObject u, JsonObject cart, JsonObject order, JsonObject data) {
        JsonArray orders = st.list(part, "orders");
        order.addProperty("id", State.nextId(orders));
        order.add("user_id", u.get("id"));
        order.addProperty("status", "Placed");
        order.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        order.addProperty("payment_method_id", r.intParam("payment_method_id", 0));
        order.addProperty("address", r.param("address", ""));
        order.addProperty("user_address_id", r.param("user_address_id", ""));
        order.addProperty("latitude", r.doubleParam("latitude", 0));
        order.addProperty("longitude", r.doubleParam("longitude", 0));
        order.add("lines", cart.get("lines").deepCopy());
        order.add("promo_code", cart.get("promo_code"));
        order.addProperty("tip", Math.max(0, r.doubleParam("tip_amount", 0)));
        order.add("priced", data);
        orders.add(order);
        st.list(part, "carts").remove(cart);
        return ok("Order placed successfully. Order no " + orderNo(order), data);
    }

    /** The user's orders of a part (of the requested segment, if bySegment), newest first: type 1 ongoing, 2 past. */
    static JsonObject history(State st, Request r, String part, String merchant, boolean bySegment) {
        JsonObject u = r.requireUser();
        int type = r.intParam("type", 0);
        JsonArray orders = st.list(part, "orders"), list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!o.get("user_id").equals(u.get("id")) || (bySegment && o.get("segment_id").getAsInt() != r.intParam("segment_id", 0))
                    || (type == 1 && !ongoing(o)) || (type == 2 && ongoing(o))) continue;
            JsonObject at = pickup(st, o), receipt = pricedOrder(st, o).getAsJsonObject("receipt"), out = new JsonObject();
            out.add("order_id", o.get("id"));
            out.add("order_date", o.get("date"));
            out.add("currency", at.get("currency"));
            out.addProperty("total_amount", money(receipt.get("final_amount").getAsDouble() + o.get("tip").getAsDouble()));
            out.add("total_items", receipt.get("quantity"));
            out.add("order_status", o.get("status"));
            out.add(merchant + "_name", at.get("name"));
            out.add(merchant + "_address", at.get("address"));
            out.add(merchant + "_logo", at.get("image"));
            list.add(out);
        }
        return ok("Orders", list);
    }

    /** An order as its details screen reads it: where from and to, the products and the bill. */
    static JsonObject details(State st, JsonObject o) {
        JsonObject data = pricedOrder(st, o), at = pickup(st, o), out = new JsonObject(), action = new JsonObject();
        action.addProperty("tracking", o.get("status").getAsString().equals("On the way"));
        out.add("arr_action", action);
        out.addProperty("order_no", orderNo(o));
        out.add("currency", at.get("currency"));
        out.addProperty("pickup", at.get("name").getAsString() + ", " + at.get("address").getAsString());
        out.add("drop_off", o.get("address"));
        out.add("order_status", o.get("status"));
        out.addProperty("time_charges_enable", false);
        out.addProperty("time_charges_placeholder", "");
        JsonArray products = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("product_details")) {
            JsonObject d = e.getAsJsonObject(), p = new JsonObject();
            JsonArray options = new JsonArray();
            if (d.has("food_type")) p.add("food_type", d.get("food_type"));
            p.add("title", d.get("product_name"));
            p.add("quantity", d.get("quantity"));
            p.add("weight_unit", d.get("weight_unit"));
            p.addProperty("total_price", money(d.get("total_price").getAsDouble()));
            p.addProperty("variant_title", d.has("variant_title") ? d.get("variant_title").getAsString() : "");
            for (JsonElement op : d.has("arr_option") ? d.getAsJsonArray("arr_option") : new JsonArray()) {
                JsonObject name = new JsonObject();
                name.add("option_name", op.getAsJsonObject().get("option_name"));
                options.add(name);
            }
            p.add("arr_option", options);
            products.add(p);
        }
        out.add("product_data", products);
        out.add("receipt", bill(o, data.getAsJsonObject("receipt")));
        return ok("Order details", out);
    }

    /** The order's amounts as receipts show them; a tip or discount only when there is one. */
    static JsonObject bill(JsonObject o, JsonObject receipt) {
        JsonObject bill = new JsonObject();
        double tip = o.get("tip").getAsDouble(), discount = receipt.get("discount_amount").getAsDouble();
        bill.addProperty("cart_amount", money(receipt.get("total_amount").getAsDouble()));
        bill.addProperty("tax", money(receipt.get("tax_amount").getAsDouble()));
        bill.addProperty("delivery_amount", money(receipt.get("delivery_charge").getAsDouble()));
        if (tip > 0) bill.addProperty("tip_amount", money(tip));
        if (discount > 0) bill.addProperty("discount_amount", money(discount));
        bill.addProperty("total_amount", money(receipt.get("final_amount").getAsDouble() + tip));
        bill.addProperty("time_charges", 0);
        return bill;
    }

    /** The user's order with that id among the grocery orders, then the food ones (slug GROCERY or FOOD picks one). */
    static JsonObject order(State st, JsonObject u, int id, String slug) {
        for (String section : new String[]{"grocery", "food"}) {
            if (slug != null && !slug.equalsIgnoreCase(section) || !st.data.has(section)) continue;
            JsonObject o = State.byId(st.list(section, "orders"), id);
            if (o != null && o.get("user_id").equals(u.get("id"))) return o;
        }
        throw new StubServer.Refused("No such order.");
    }

    /** Where the order is picked up: its store (grocery) or restaurant (food). */
    static JsonObject pickup(State st, JsonObject o) {
        if (o.has("store_id")) return store(st, o.get("store_id").getAsInt());
        return o.has("restaurant_id") ? State.byId(st.list("food", "restaurants"), o.get("restaurant_id").getAsInt()) : null;
    }

    static JsonObject driver(State st, JsonObject o) {
        JsonArray drivers = list(st, "drivers");
        return drivers.get(o.get("id").getAsInt() % drivers.size()).getAsJsonObject();
    }

    static boolean ongoing(JsonObject o) {
        String status = o.get("status").getAsString();
        return status.equals("Placed") || status.equals("On the way");
    }

    static String orderNo(JsonObject o) { return (o.has("store_id") ? "GR" : "FD") + (1000 + o.get("id").getAsInt()); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }
}
