/*
 * Drives the food cart from a restaurant menu to a placed order against the server's food data.
 * Totals come from the server and change as rows are added or removed. Placing an order requires a
 * chosen payment method and items in stock on the server, then stores an order the tests read back
 * through orders(), which starts with three entries. Card and SenangPay payments go through their
 * own screens before the order is placed.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class FoodCartTest extends FoodTest {

    private JsonArray orders() {
        return server.state().list("food", "orders");
    }

    @Test
    public void cartIsPricedOnTheServerChangedAndOrderedWithATip() {
        FoodMainDescriptionActivity menu = menu(feed(), "Spice Route");
        add(menu, "Paneer Tikka", 2);
        add(menu, "Chicken Tikka", 1);
        CartActivity cart = cart(menu);
        // 2 x 220 + 280 = 720, tax 5% = 36, delivery 40
        assertTrue(has(cart, "INR 796.0"));
        RecyclerView rows = view(cart, R.id.rv_cart);
        click(row(rows, "Paneer Tikka").findViewById(R.id.img_add));
        // One more Paneer Tikka: 3 x 220 + 280 = 940, tax 47, delivery 40, total 1027.
        waitFor(cart, "INR 1027.0");
        // The local cart for 11 follows the change: its first row now holds 3.
        assertEquals(3, localCart(11).get(0).getProduct_count());
        click(row(rows, "Chicken Tikka").findViewById(R.id.img_delete));
        // Without the Chicken Tikka: 660, tax 33, delivery 40, total 733.
        waitFor(cart, "INR 733.0");
        assertEquals(1, localCart(11).size());

        type(cart, R.id.edt_tip, "30");
        click(cart, "Cash");
        click(view(cart, R.id.btn_place_order));
        assertTrue(dialogMessage().startsWith("Order placed successfully"));
        assertEquals(0, localCart(11).size());
        // Cash is stored as payment method 1; the order keeps the 30 tip and the quantity of 3 for
        // its single line.
        JsonObject order = orders().get(orders().size() - 1).getAsJsonObject();
        assertEquals(30, order.get("tip").getAsDouble(), 0);
        assertEquals(1, order.get("payment_method_id").getAsInt());
        assertEquals(3, order.getAsJsonArray("lines").get(0).getAsJsonObject().get("quantity").getAsInt());
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        started(MultiHomeScreenActivity.class);
    }

    @Test
    public void ownChecksAskForAPaymentMethodAndStopAnOutOfStockCart() {
        FoodMainDescriptionActivity menu = menu(feed(), "Spice Route");
        add(menu, "Chicken Tikka", 2);
        // The cart already holds 2 Chicken Tikka, so a third is refused and the count stays at 2.
        click(row(view(menu, R.id.rv_list), "Chicken Tikka").findViewById(R.id.img_add));
        assertEquals("Out of stock", toast());
        assertEquals(2, localCart(11).get(0).getProduct_count());
        CartActivity cart = cart(menu);
        click(view(cart, R.id.btn_place_order));
        assertEquals("Please select a payment option", toast());
        // Still three orders, because the refused placement stored nothing.
        assertEquals(3, orders().size());

        // Someone else's order leaves one in stock: the cart is priced again on the next change.
        JsonObject chickenTikka = server.state().list("food", "restaurants").get(0).getAsJsonObject().getAsJsonArray("menu")
                .get(0).getAsJsonObject().getAsJsonArray("products").get(1).getAsJsonObject();
        // Stock falls below the 2 in the cart, so the repriced cart marks the item out of stock.
        chickenTikka.addProperty("stock", 1);
        CartActivity again = cart(menu);
        assertTrue(has(again, "Out of stock"));
        click(again, "Cash");
        click(view(again, R.id.btn_place_order));
        assertEquals("Some items are out of stock. Keep shopping?", dialogMessage());
        // Declining to keep shopping closes the cart without placing an order.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        assertEquals(3, orders().size());
    }

    @Test
    public void aFailedOrderRequestShowsItsErrorAndClosesTheProgress() {
        // Every place-order request fails with status 500, so the error path runs.
        server.post("user/food/place-order", r -> {
            throw new StubServer.Refused(500, "Server down");
        });
        FoodMainDescriptionActivity menu = menu(feed(), "Spice Route");
        add(menu, "Paneer Tikka", 1);
        CartActivity cart = cart(menu);
        click(cart, "Cash");
        click(view(cart, R.id.btn_place_order));
        waitUntil(() -> "HTTP 500 Internal Server Error".equals(toast()));
        // The progress dialog must close once the request has failed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void senangPayPhoneCardGivesTheOtpPinThatPlacesTheOrder() {
        FoodMainDescriptionActivity menu = menu(feed(), "Spice Route");
        add(menu, "Paneer Tikka", 1);
        CartActivity cart = cart(menu);
        click(cart, "SenangPay phone card");
        click(view(cart, R.id.btn_place_order));
        SenangPayPayment senangPay = next(SenangPayPayment.class);
        // One Paneer Tikka: 220 + 5% tax of 11 + delivery 40 = 271.
        assertTrue(has(senangPay, "INR 271.0"));
        type(senangPay, R.id.edt_phone_card_no, "60123456789");
        click(view(senangPay, R.id.btn_pay));
        giveBack(cart, senangPay);
        // Paying with the phone card places no order by itself; the order comes from the next tap
        // on Place order.
        assertEquals(3, orders().size());
        click(view(cart, R.id.btn_place_order));
        assertTrue(dialogMessage().startsWith("Order placed successfully"));
        JsonObject order = orders().get(3).getAsJsonObject();
        // The phone card is stored as payment method 6; index 3 is the first order after the three
        // already there.
        assertEquals(6, order.get("payment_method_id").getAsInt());
    }

    @Test
    public void cardPaymentTakesTheCardChosenInTheCardList() {
        FoodMainDescriptionActivity menu = menu(feed(), "Spice Route");
        add(menu, "Paneer Tikka", 1);
        CartActivity cart = cart(menu);
        click(cart, "Card");
        click(view(cart, R.id.btn_place_order));
        Intent cards = started(NewCardListActivity.class);
        // The card list gets the 271.0 total as a string, the currency and a FROM_CHECKOUT
        // category.
        assertEquals("271.0", cards.getStringExtra("TOP_UP_AMOUNT"));
        assertEquals("INR", cards.getStringExtra("CURRENCY"));
        assertTrue(cards.hasCategory("FROM_CHECKOUT"));
        // Returning card 7 places the order directly, and the order stores its card_id as "7".
        shadowOf(cart).receiveResult(cards, Activity.RESULT_OK, new Intent().putExtra("card_id", 7));
        assertTrue(dialogMessage().startsWith("Order placed successfully"));
        JsonObject order = orders().get(3).getAsJsonObject();
        assertEquals("7", order.get("card_id").getAsString());
    }
}
