/*
 * Drives the grocery search from the home screen: it opens Grocery and then its search, types
 * queries, checks which stores' products appear, and buys one into the local cart of store 2.
 */
package com.drarovel.all_in_one.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;

import org.junit.Test;

public class GrocerySearchTest extends GroceryTest {

    @Test
    public void searchFindsProductsOfTheStoresNearAndAddsThemToTheCart() {
        FragmentActivity home = home();
        click(home, "Grocery");
        waitFor(home, "Lodhi Pharmacy");
        click(view(home, R.id.llout_search));
        SearchGroceryActivity search = next(SearchGroceryActivity.class);
        // "ta" must find Paracetamol from Lodhi Pharmacy but nothing from Fresh Mart.
        type(search, R.id.edt_search, "ta");
        waitFor(search, "Paracetamol");
        assertTrue(has(search, "Lodhi Pharmacy"));
        assertFalse(has(search, "Fresh Mart"));
        click(near(search, "Paracetamol", R.id.buy_once));
        // The cart line is polled for rather than read at once, because it may be written after
        // the click returns.
        waitUntil(() -> localCart(2).size() == 1);
        assertEquals(201, localCart(2).get(0).getVarient_id());

        // A query that matches nothing shows the empty message and leaves no product rows,
        // Tomatoes included.
        type(search, R.id.edt_search, "bread");
        waitFor(search, "No products found");
        assertFalse(has(search, "Tomatoes"));
    }
}
