package com.drarovel.all_in_one.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainActivity;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreen;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;

import org.junit.Test;

/** Product search, and the grocery home as an activity of its own. */
public class GrocerySearchTest extends GroceryTest {

    @Test
    public void searchFindsProductsOfTheStoresNearAndAddsThemToTheCart() {
        FragmentActivity home = home();
        click(home, "Grocery");
        waitFor(home, "Lodhi Pharmacy");
        click(view(home, R.id.llout_search));
        SearchGroceryActivity search = next(SearchGroceryActivity.class);
        ((EditText) view(search, R.id.edt_search)).setText("ta");
        waitFor(search, "Paracetamol");
        assertTrue(has(search, "Lodhi Pharmacy"));
        assertFalse(has(search, "Fresh Mart"));
        click(near(search, "Paracetamol", R.id.buy_once));
        waitUntil(() -> localCart(2).size() == 1);
        assertEquals(201, localCart(2).get(0).getVarient_id());

        ((EditText) view(search, R.id.edt_search)).setText("bread");
        waitFor(search, "No products found");
        assertFalse(has(search, "Tomatoes"));
    }

    @Test
    public void homeActivityShowsTheFeedOfTheDevicePlaceAndOpensACategory() {
        signIn(1);
        setLocation(NORTH_LAT, NORTH_LNG);
        GroceryMainActivity home = launch(GroceryMainActivity.class, new Intent(app, GroceryMainActivity.class)
                .putExtra("segment_id", 2).putExtra("slug", "GROCERY"));
        waitFor(home, "Popular at Fresh Mart");
        click(near(home, "Bananas", R.id.buy_once));
        waitUntil(() -> localCart(1).size() == 1);
        waitFor(home, "1 Items");
        tap(home, "Bananas");
        tap(home, "Dairy");
        ProductsScreen products = next(ProductsScreen.class);
        waitFor(products, "Toned Milk");
        assertNull(lastToast());
        assertEquals("Dairy", ((TextView) view(products, R.id.txt_toolbar)).getText().toString());
        assertTrue(has(products, "Milk"));
        assertTrue(has(products, "1 Items"));
        click(near(products, "Toned Milk", R.id.add_product));
        assertEquals(1, localCart(1).size());
    }

    @Test
    public void homeActivityWithSeveralStoresOpensAStorePage() {
        signIn(1);
        GroceryMainActivity home = launch(GroceryMainActivity.class, new Intent(app, GroceryMainActivity.class)
                .putExtra("segment_id", 2).putExtra("slug", "GROCERY"));
        waitFor(home, "Lodhi Pharmacy");
        tap(home, "Lodhi Pharmacy");
        HomeCategoryActivity store = next(HomeCategoryActivity.class);
        waitFor(store, "Medicines");
        assertEquals("Lodhi Pharmacy", ((TextView) view(store, R.id.txt_toolbar)).getText().toString());
    }
}
