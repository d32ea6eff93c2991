package com.drarovel.all_in_one.food;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;

import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Base of the food tests: the device's geocoder names every point, a tall screen shows whole lists,
 * and helpers open the feed and the menu, find a list's row by its text, and read the local cart.
 */
@Config(shadows = AppTest.DeviceGeocoder.class, qualifiers = "w400dp-h2000dp")
public abstract class FoodTest extends AppTest {

    /** Signs Asha in and opens the food feed at the device location. */
    protected FoodMainActivity feed() {
        signIn(1);
        FoodMainActivity home = launch(FoodMainActivity.class, new Intent(app, FoodMainActivity.class)
                .putExtra("lat", LAT).putExtra("lng", LNG).putExtra("segment_id", 1));
        waitFor(home, "Spice Route");
        return home;
    }

    /** Opens a restaurant's menu from its row in the feed. */
    protected FoodMainDescriptionActivity menu(Activity feed, String restaurant) {
        RecyclerView list = view(feed, R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getId() == R.id.root && has(list.getChildAt(i), restaurant)) {
                click(list.getChildAt(i));
            }
        }
        FoodMainDescriptionActivity menu = next(FoodMainDescriptionActivity.class);
        waitUntil(() -> ((RecyclerView) view(menu, R.id.rv_list)).getChildCount() > 1);
        return menu;
    }

    /** Adds a simple product to the local cart from its menu row. */
    protected void add(FoodMainDescriptionActivity menu, String product, int times) {
        View row = row(view(menu, R.id.rv_list), product);
        click(row.findViewById(R.id.add_product));
        for (int i = 1; i < times; i++) {
            click(row.findViewById(R.id.img_add));
        }
        waitUntil(() -> ((TextView) row.findViewById(R.id.txt_count)).getText().toString().equals("" + times));
    }

    /** Opens the cart from the menu's cart bar; the server has priced it once this returns. */
    protected CartActivity cart(FoodMainDescriptionActivity menu) {
        click(view(menu, R.id.llout_viewCart));
        CartActivity cart = next(CartActivity.class);
        waitFor(cart, "Payment option");
        return cart;
    }

    /** The local food cart's lines of a restaurant. */
    protected List<ProductsTable> localCart(int restaurant) {
        return cartStore().getFullCartFood(FoodDataBaseManager.FOOD_TABLE, restaurant).blockingGet();
    }

    /** The shown row of the list that contains text. */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
