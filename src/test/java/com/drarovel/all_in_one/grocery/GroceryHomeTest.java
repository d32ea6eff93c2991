/*
 * Tests the grocery home feed as the home screen's Grocery tab and as GroceryMainActivity, plus a
 * store's page. A place with several nearby stores lists the stores, while a place with one store
 * shows that store's feed with categories and products. Adding from the feed updates the local
 * cart within the stock limit and the cart bar, and categories open ProductsScreen. Both paths end
 * in the cart or a products screen that sees the same local cart.
 */
package com.drarovel.all_in_one.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainActivity;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The grocery home feed as the home screen shows it and as an activity of its own, and a store's page. */
public class GroceryHomeTest extends GroceryTest {

    @Test
    public void feedOfOneStoreKeepsTheLocalCartCappedByStockAndOpensTheCart() {
        FragmentActivity home = home();
        click(home, "Grocery");
        waitFor(home, "Lodhi Pharmacy");
        assertTrue(has(home, "Near 28.6139, 77.2090"));
        click(view(home, R.id.llout_selectAddress));
        // Answering the location screen with the northern address switches the feed from several
        // stores to the single store's feed.
        answer(home, SearchLocationActivity.class,
                new Intent().putExtra("address", new SelectedAddress("", NORTH_LAT, NORTH_LNG, "Civil Lines, Delhi")));
        waitFor(home, "Popular at Fresh Mart");
        assertTrue(has(home, "Civil Lines, Delhi"));
        assertTrue(has(home, "Fruits & Vegetables"));
        assertTrue(has(home, "Dairy"));
        assertFalse(has(home, "Lodhi Pharmacy"));

        click(near(home, "Apples", R.id.buy_once));
        waitUntil(() -> localCart(1).size() == 1);
        click(near(home, "Apples", R.id.img_add));
        click(near(home, "Apples", R.id.img_add));
        waitUntil(() -> localCart(1).get(0).getProduct_count() == 3);
        // The third apple is the most allowed, so a fourth plus is refused with a toast and the
        // line stays at 3.
        click(near(home, "Apples", R.id.img_add));
        assertEquals("Out of stock", toast());
        assertEquals(3, localCart(1).get(0).getProduct_count());
        click(near(home, "Apples", R.id.img_remove));
        click(near(home, "Bananas", R.id.buy_once));
        // After one apple is removed and a banana added, the cart holds 2 + 1 = 3 items, which the
        // bar shows as "3 Items".
        waitUntil(() -> localCart(1).size() == 2 && localCart(1).get(0).getProduct_count() == 2);
        assertEquals("3 Items", ((TextView) view(home, R.id.txt_quantity)).getText().toString());
        assertEquals("300.0", ((TextView) view(home, R.id.txt_price)).getText().toString());

        // Tapping the unit text opens a dialog with the product's description.
        click(home, "1 kg");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Crisp red apples", ((TextView) dialog.findViewById(R.id.txt_description)).getText().toString());
        click(dialog.findViewById(R.id.ok));
        click(view(home, R.id.llout_viewCart));
        GroceryCartActivity cart = next(GroceryCartActivity.class);
        waitFor(cart, "Bananas");
        assertTrue(has(cart, "INR 345.0"));
    }

    @Test
    public void storePageOpensACategoryWithATabPerSubCategory() {
        FragmentActivity home = home();
        click(home, "Grocery");
        waitFor(home, "Lodhi Pharmacy");
        assertTrue(has(home, "Stores near you"));
        assertTrue(has(home, "0.7 km"));
        click(home, "Fresh Mart");
        HomeCategoryActivity store = next(HomeCategoryActivity.class);
        waitFor(store, "Popular at Fresh Mart");
        click(store, "Apples");
        // Tapping a product on the store page starts no activity.
        assertNull(shadowOf(app).peekNextStartedActivity());

        click(store, "Fruits & Vegetables");
        ProductsScreen products = next(ProductsScreen.class);
        waitFor(products, "Bananas");
        // No toast means the products screen loaded its category without an error message.
        assertNull(toast());
        TabLayout tabs = view(products, R.id.tab_layout);
        // The category has two sub-categories, each shown as a tab, with Fruits first.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fruits", tabs.getTabAt(0).getText().toString());
        click(near(products, "Bananas", R.id.add_product));
        waitUntil(() -> localCart(1).size() == 1);
        waitFor(products, "1 Items");
        // Selecting the second tab loads that sub-category's products.
        tabs.getTabAt(1).select();
        waitFor(products, "Tomatoes");

        click(view(products, R.id.btn_cart));
        GroceryCartActivity cart = next(GroceryCartActivity.class);
        waitFor(cart, "Bananas");
        assertTrue(has(cart, "INR 93.0"));
    }

    @Test
    public void homeActivityShowsTheFeedOfTheDevicePlaceAndOpensACategory() {
        signIn(1);
        // Setting the device near the single store makes GroceryMainActivity open straight on that
        // store's feed.
        setLocation(NORTH_LAT, NORTH_LNG);
        GroceryMainActivity home = launch(GroceryMainActivity.class, new Intent(app, GroceryMainActivity.class)
                .putExtra("segment_id", 2).putExtra("slug", "GROCERY"));
        waitFor(home, "Popular at Fresh Mart");
        click(near(home, "Bananas", R.id.buy_once));
        waitUntil(() -> localCart(1).size() == 1);
        waitFor(home, "1 Items");
        click(home, "Bananas");
        click(home, "Dairy");
        ProductsScreen products = next(ProductsScreen.class);
        waitFor(products, "Toned Milk");
        assertNull(toast());
        assertEquals("Dairy", ((TextView) view(products, R.id.txt_toolbar)).getText().toString());
        assertTrue(has(products, "Milk"));
        // The products screen reads the same local cart, so it shows the banana added on the feed.
        assertTrue(has(products, "1 Items"));
        click(near(products, "Toned Milk", R.id.add_product));
        assertEquals(1, localCart(1).size());
    }

    @Test
    public void homeActivityWithSeveralStoresOpensAStorePage() {
        signIn(1);
        // Without a location set, the device's default place shows several stores, and tapping one
        // opens its page titled with the store's name.
        GroceryMainActivity home = launch(GroceryMainActivity.class, new Intent(app, GroceryMainActivity.class)
                .putExtra("segment_id", 2).putExtra("slug", "GROCERY"));
        waitFor(home, "Lodhi Pharmacy");
        click(home, "Lodhi Pharmacy");
        HomeCategoryActivity store = next(HomeCategoryActivity.class);
        waitFor(store, "Medicines");
        assertEquals("Lodhi Pharmacy", ((TextView) view(store, R.id.txt_toolbar)).getText().toString());
    }
}
