/*
 * Tests coupons on the food cart: applying one from the list or by a typed code, removing it, and
 * refusing an unknown code. coupons() opens the coupon screen from the cart and waits for its
 * list. serverCart() reads the first server cart, whose promo_code the tests check after each
 * change.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.coupan.ApplyCoupan;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FoodCouponTest extends FoodTest {

    private ApplyCoupan coupons(CartActivity cart) {
        click(view(cart, R.id.txt_coupon));
        ApplyCoupan coupons = next(ApplyCoupan.class);
        waitFor(coupons, "SAVE10");
        return coupons;
    }

    private JsonObject serverCart() {
        return server.state().list("food", "carts").get(0).getAsJsonObject();
    }

    @Test
    public void chosenOrTypedCouponDiscountsTheReceiptAndARemovedOneIsRemoved() {
        FoodMainDescriptionActivity menu = menu(feed(), "Spice Route");
        add(menu, "Paneer Tikka", 2);
        CartActivity cart = cart(menu);
        // Two Paneer Tikka: 440, tax 22, delivery 40, total 502, with no discount.
        assertTrue(has(cart, "INR 502.0"));

        ApplyCoupan coupons = coupons(cart);
        assertTrue(has(coupons, "10% off, up to 100"));
        assertTrue(has(coupons, "WELCOME50"));
        click(row(view(coupons, R.id.rv_coupanlist), "SAVE10").findViewById(R.id.txt_apply));
        giveBack(cart, coupons);
        // 10% of 440 = 44; tax 5% of 396 = 19.8; delivery 40
        assertTrue(has(cart, "- INR 44.0"));
        assertTrue(has(cart, "INR 455.8"));

        coupons = coupons(cart);
        // Typed in lower case, the code is later stored on the server as WELCOME50.
        type(coupons, R.id.promo_code, "welcome50");
        click(view(coupons, R.id.txt_applycode));
        giveBack(cart, coupons);
        // WELCOME50 takes off 50: 390, tax 19.5, delivery 40, total 449.5, so it replaces SAVE10
        // rather than adding to it.
        assertTrue(has(cart, "INR 449.5"));
        assertEquals("WELCOME50", serverCart().get("promo_code").getAsString());

        click(cart, "Remove");
        // Removing the coupon returns the total to the undiscounted 502 and sets the server's
        // promo_code to JSON null.
        waitFor(cart, "INR 502.0");
        assertFalse(has(cart, "- INR"));
        assertTrue(serverCart().get("promo_code").isJsonNull());
    }

    @Test
    public void unknownCodeIsRefusedAndTheCouponScreenStays() {
        FoodMainDescriptionActivity menu = menu(feed(), "Dilli Dhaba");
        add(menu, "Chole Bhature", 1);
        CartActivity cart = cart(menu);
        ApplyCoupan coupons = coupons(cart);
        type(coupons, R.id.promo_code, "NOPE");
        click(view(coupons, R.id.txt_applycode));
        // The refusal shows as a toast while the coupon screen stays open and the cart keeps no
        // code.
        waitUntil(() -> "Invalid promo code".equals(toast()));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(coupons.isFinishing());
        assertTrue(serverCart().get("promo_code").isJsonNull());
    }
}
