/*
 * Tests the grocery cart from a local cart filled by openCart, which launches the cart screen the
 * way the cart bar does and waits until the server has priced it. The tests cover the order of
 * checks before placing an order (date, then time, then payment), repricing on quantity changes, a
 * coupon that is removed before ordering, out-of-stock handling, card payment through the card
 * list, and the prescription photo a pharmacy order needs. Results are read from the server's
 * stored grocery orders and products and from the local cart.
 */
package com.drarovel.all_in_one.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The grocery cart: pricing, quantities, delivery slot, payment, prescription and the order. */
public class GroceryCartTest extends GroceryTest {

    @Test
    public void cartChecksSlotAndPaymentThenOrdersAndClearsTheLocalCart() {
        signIn(1);
        // Each pair is a product variant id and its quantity.
        GroceryCartActivity cart = openCart(new int[][]{{101, 2}, {102, 1}});
        assertTrue(has(cart, "INR 345.0"));

        // Each press reports only the first missing choice, so date, time and payment are filled
        // in that order to reach the next message.
        click(view(cart, R.id.btn_place_order));
        assertEquals("Please select a delivery date", toast());
        click(((RecyclerView) view(cart, R.id.rv_date)).getChildAt(0));
        click(view(cart, R.id.btn_place_order));
        assertEquals("Please select a delivery time", toast());
        click(cart, "9:00 AM To 12:00 PM");
        click(view(cart, R.id.btn_place_order));
        assertEquals("Please select a payment option", toast());

        // Each quantity change reprices the cart on the server; the shown total and the local
        // line's count both follow it.
        click(near(cart, "Bananas", R.id.img_add));
        waitFor(cart, "INR 408.0");
        assertEquals(2, line(102).getProduct_count());
        click(near(cart, "Apples", R.id.img_remove));
        waitFor(cart, "INR 282.0");
        assertEquals(1, line(101).getProduct_count());

        click(cart, "Cash");
        click(view(cart, R.id.btn_place_order));
        assertEquals("Order placed successfully. Order no GR1503", dialogMessage());
        JsonObject order = lastOrder();
        // The first date in the date list is taken to be today, formatted in a fixed US locale so
        // the comparison does not depend on the device language.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), order.get("delivery_date").getAsString());
        assertEquals("9:00 AM To 12:00 PM", order.get("delivery_slot").getAsString());
        assertEquals("cash on delivery", order.get("payment_status").getAsString());
        // The amount the server charged equals the last total shown, 282.0.
        assertEquals(282.0, order.getAsJsonObject("priced").getAsJsonObject("receipt").get("final_amount").getAsDouble(), 0);
        assertTrue(localCart(1).isEmpty());

        // Confirming the success dialog returns to the multi-service home screen.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        started(MultiHomeScreenActivity.class);
    }

    @Test
    public void couponTakenOffBeforeOrderingIsNotApplied() {
        signIn(1);
        GroceryCartActivity cart = openCart(new int[][]{{101, 1}});
        assertTrue(has(cart, "INR 156.0"));
        click(cart, "Apply coupon");
        ApplyCoupan coupons = next(ApplyCoupan.class);
        waitFor(coupons, "FRESH20");
        click(near(coupons, "FRESH20", R.id.txt_apply));
        // giveBack hands the coupon screen's result to the cart, which reprices from 156.0 to
        // 135.0.
        giveBack(cart, coupons);
        waitFor(cart, "INR 135.0");
        click(cart, "Remove");
        waitFor(cart, "INR 156.0");
        pickSlotAndPayment(cart, "Cash");
        click(view(cart, R.id.btn_place_order));
        assertEquals("Order placed successfully. Order no GR1503", dialogMessage());
        // Because the coupon was taken off, the order has no promo code and is charged the
        // undiscounted 156.0.
        assertTrue(lastOrder().get("promo_code").isJsonNull());
        assertEquals(156.0, lastOrder().getAsJsonObject("priced").getAsJsonObject("receipt").get("final_amount").getAsDouble(), 0);
    }

    @Test
    public void removingTheLastItemClosesTheCartAndOutOfStockStopsTheOrder() {
        signIn(1);
        GroceryCartActivity cart = openCart(new int[][]{{101, 2}, {102, 1}});
        // The stored product's stock drops to 1 while the cart holds two of variant 101, so that
        // line is now over stock; the change is made on the server's stored object.
        product(101).addProperty("stock", 1);
        click(near(cart, "Bananas", R.id.img_delete));
        waitUntil(() -> !has(cart, "Bananas"));
        assertTrue(localCart(1).stream().noneMatch(l -> l.getVarient_id() == 102));
        assertTrue(has(cart, "Out of stock"));
        pickSlotAndPayment(cart, "Cash");
        click(view(cart, R.id.btn_place_order));
        assertEquals("Some items are out of stock. Keep shopping?", dialogMessage());
        // The server still holds two orders, so the out-of-stock dialog stopped the order from
        // being created.
        assertEquals(2, grocery().getAsJsonArray("orders").size());

        click(near(cart, "Apples", R.id.img_delete));
        // Deleting the last line closes the cart screen and empties the local cart.
        waitUntil(cart::isFinishing);
        assertTrue(localCart(1).isEmpty());
    }

    @Test
    public void cardPaymentGoesThroughTheCardList() {
        signIn(1);
        GroceryCartActivity cart = openCart(new int[][]{{103, 3}});
        pickSlotAndPayment(cart, "Card");
        click(view(cart, R.id.btn_place_order));
        Intent cards = started(NewCardListActivity.class);
        // The amount is passed to the card list as a string, and the category marks it as opened
        // from checkout.
        assertEquals("156.0", cards.getStringExtra("TOP_UP_AMOUNT"));
        assertTrue(cards.hasCategory("FROM_CHECKOUT"));
        // The card list's answer is simulated with card 7, and the order is placed as soon as that
        // result arrives.
        shadowOf(cart).receiveResult(cards, Activity.RESULT_OK, new Intent().putExtra("card_id", 7));
        assertEquals("Order placed successfully. Order no GR1503", dialogMessage());
        assertEquals("7", lastOrder().get("card_id").getAsString());
    }

    @Test
    public void pharmacyOrderNeedsAPrescriptionPhoto() throws IOException {
        signIn(1);
        // Variant 201 has an id above 200, so openCart files it under store 2, whose cart asks for
        // a prescription.
        GroceryCartActivity cart = openCart(new int[][]{{201, 2}});
        waitFor(cart, "Add a photo of the prescription");
        pickSlotAndPayment(cart, "Cash");
        click(view(cart, R.id.btn_place_order));
        waitUntil(() -> "Please add a photo of the prescription".equals(toast()));

        click(cart, "Add a photo of the prescription");
        Intent camera = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the URI given in EXTRA_OUTPUT, so the photo is put there and the
        // result is returned with no data.
        takePhoto(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(cart).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(cart, "Prescription added");
        click(view(cart, R.id.btn_place_order));
        assertEquals("Order placed successfully. Order no GR1503", dialogMessage());
        // The server stores the uploaded prescription under a path that starts with
        // images/upload-.
        assertTrue(lastOrder().get("prescription_image").getAsString().startsWith("images/upload-"));
    }

    /** Fills the local cart and opens the cart as the cart bar does; the server has priced it. */
    GroceryCartActivity openCart(int[][] lines) {
        // Collects the same lines as the JSON product list the cart screen receives, for example
        // [{"product_variant_id":101,"quantity":2}].
        JsonArray products = new JsonArray();
        int store = 0;
        for (int[] line : lines) {
            JsonObject p = product(line[0]);
            // Ids above 200 belong to store 2 and all others to store 1; for example, 201 gives 2
            // and 101 gives 1. The value is set again for each line.
            store = p.get("id").getAsInt() > 200 ? 2 : 1;
            cartStore().addProducts(line[0], p.get("product_id").getAsInt(), p.get("title").getAsString(), "",
                    p.get("price").getAsString(), "INR", line[1], store, "TABLE_FOR_GROCERY", "", "");
            JsonObject item = new JsonObject();
            item.addProperty("product_variant_id", line[0]);
            item.addProperty("quantity", line[1]);
            products.add(item);
        }
        // The cart opens for segment 2 with the GROCERY slug, delivering to the device's LAT and
        // LNG.
        GroceryCartActivity cart = launch(GroceryCartActivity.class, new Intent(app, GroceryCartActivity.class)
                .putExtra("segment_id", 2).putExtra("products", products.toString()).putExtra("slug", "GROCERY")
                .putExtra("delivery_address", new SelectedAddress("", LAT, LNG, "Janpath, New Delhi")));
        waitFor(cart, "Payment option");
        return cart;
    }

    /**
     * Picks the first date, the evening slot and the payment named by its text, which is enough to
     * pass every check before ordering.
     */
    void pickSlotAndPayment(GroceryCartActivity cart, String payment) {
        click(((RecyclerView) view(cart, R.id.rv_date)).getChildAt(0));
        click(cart, "4:00 PM To 8:00 PM");
        click(cart, payment);
    }

    /**
     * Looks only in store 1's local lines; an absent variant fails the test with its id in the
     * message.
     */
    ProductsTable line(int variant) {
        for (ProductsTable line : localCart(1)) {
            if (line.getVarient_id() == variant) {
                return line;
            }
        }
        throw new AssertionError("no local line " + variant);
    }

    JsonObject product(int id) {
        // Returns the server's stored product itself, so changes made to it, such as stock, affect
        // later server answers.
        return stubserver.State.byId(grocery().getAsJsonArray("products"), id);
    }

    JsonObject lastOrder() {
        JsonArray orders = grocery().getAsJsonArray("orders");
        // The most recently added order is last; with no orders, get(-1) throws.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }
}
