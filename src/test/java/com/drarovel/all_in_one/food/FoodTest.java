package com.drarovel.all_in_one.food;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Base of the food tests: the device's geocoder names every point, a tall screen shows whole lists,
 * and helpers open the feed and the menu, find and tap views by their text, and read the local cart.
 */
@Config(shadows = AppTest.DeviceGeocoder.class, qualifiers = "w400dp-h2000dp")
public abstract class FoodTest extends AppTest {

    /** Signs Asha in and opens the food feed at the device location. */
    protected FoodMainActivity feed() {
        signIn(1);
        FoodMainActivity home = launch(FoodMainActivity.class, new Intent(app, FoodMainActivity.class)
                .putExtra("lat", LAT).putExtra("lng", LNG).putExtra("segment_id", 1));
        waitUntil(() -> has(home, "Spice Route"));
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
        waitUntil(() -> has(cart, "Payment option"));
        return cart;
    }

    /** Waits for a message dialog (not the progress dialog) and gives its message. */
    protected String dialogMessage() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button of the message dialog shown last. */
    protected void dialogButton(int which) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** The local food cart's lines of a restaurant. */
    protected List<ProductsTable> localCart(int restaurant) {
        return ((MyApplication) app).applicationComponent.getFoodDatabaseManager()
                .getFullCartFood(FoodDataBaseManager.FOOD_TABLE, restaurant).blockingGet();
    }

    protected static boolean has(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    protected static boolean has(View root, String text) {
        return find(root, text) != null;
    }

    /** The first shown view whose text contains text. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view; the app then runs what the tap set off. */
    protected void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // The tap lands on the view, or else on the nearest parent that takes taps.
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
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
