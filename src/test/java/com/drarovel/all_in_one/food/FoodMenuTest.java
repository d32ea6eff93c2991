/*
 * Tests a restaurant menu working with the local cart. It covers plus and minus on a simple
 * product, the customisation sheet with a required option, the repeat sheet that adds to an
 * existing customised line, and a closed restaurant that takes nothing. Results are read from the
 * local cart rows through localCart(restaurant) and from the cart bar's item count and total.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.ProductsTable;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;

public class FoodMenuTest extends FoodTest {

    @Test
    public void plusMinusAndCustomiseKeepTheLocalCartAndTheCartBar() {
        FoodMainDescriptionActivity menu = menu(feed(), "Spice Route");
        assertTrue(has(menu, "4.5"));
        RecyclerView list = view(menu, R.id.rv_list);
        View paneer = row(list, "Paneer Tikka");
        click(paneer.findViewById(R.id.add_product));
        click(paneer.findViewById(R.id.img_add));
        // Add, then plus, then minus brings the paneer back to one, so the count must settle at
        // "1" and the bar at one item.
        click(paneer.findViewById(R.id.img_remove));
        // The row's count is updated after the click is handled, so the test polls for it instead
        // of reading it at once.
        waitUntil(() -> ((TextView) paneer.findViewById(R.id.txt_count)).getText().toString().equals("1"));
        assertEquals("Items 1", ((TextView) view(menu, R.id.txt_itemCount)).getText().toString());

        click(row(list, "Veg Biryani").findViewById(R.id.add_product));
        View sheet = view(menu, R.id.bottom_sheet);
        waitUntil(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        click(sheet, "Full");
        // With only the size chosen and no mandatory option, the add is refused with a toast and
        // nothing reaches the cart.
        click(sheet.findViewById(R.id.add_variant));
        assertEquals("Please select mandatory option", toast());
        click(sheet, "Hot");
        click(sheet, "Raita");
        click(sheet.findViewById(R.id.add_variant));
        waitUntil(() -> localCart(11).size() == 2);
        // Index 1 is the biryani because lines come back in the order they were added, with the
        // paneer first.
        ProductsTable biryani = localCart(11).get(1);
        assertEquals(1004, biryani.getVarient_id());
        assertEquals("340.0", biryani.getProduct_price());
        // Option ids are stored as a comma-terminated list, and option names are stored joined by
        // newlines.
        assertEquals("502,503,", biryani.getOption());
        assertEquals("Hot\nRaita", biryani.getOption_text());
        // The total of 560.0 is the biryani's 340.0 plus 220.0 for the single paneer.
        waitUntil(() -> ((TextView) view(menu, R.id.txt_total)).getText().toString().equals("Total : 560.0"));
        assertEquals("Items 2", ((TextView) view(menu, R.id.txt_itemCount)).getText().toString());

        click(row(list, "Veg Biryani").findViewById(R.id.img_add));
        View sheet2 = view(menu, R.id.bottom_sheet2);
        waitUntil(() -> has(sheet2, "Hot\nRaita"));
        // Pressing plus on a customised product opens a second sheet that lists its existing
        // customisations; plus on one of them raises that line's count instead of adding a new
        // line, so the options stay "502,503,".
        click(row(view(menu, R.id.rv_customization2), "Hot\nRaita").findViewById(R.id.img_add));
        waitUntil(() -> localCart(11).get(1).getProduct_count() == 2);
        assertEquals("502,503,", localCart(11).get(1).getOption());
    }

    @Test
    public void closedRestaurantTakesNothingIntoTheCart() {
        click(view(feed(), R.id.llout_search));
        SearchRestoActivity search = next(SearchRestoActivity.class);
        ((SearchView) view(search, R.id.search_view)).setQuery("owl", false);
        waitFor(search, "Night Owl Cafe");
        // The closed restaurant is reached through search rather than the feed.
        click(row(view(search, R.id.rv_list), "Night Owl Cafe"));
        FoodMainDescriptionActivity menu = next(FoodMainDescriptionActivity.class);
        waitFor(menu, "Cold Coffee");
        View coffee = row(view(menu, R.id.rv_list), "Cold Coffee");
        click(coffee.findViewById(R.id.add_product));
        click(coffee.findViewById(R.id.img_add));
        // Neither add nor plus puts anything in this restaurant's local cart, and the cart bar
        // stays hidden.
        assertEquals(0, localCart(13).size());
        assertEquals(View.GONE, view(menu, R.id.llout_viewCart).getVisibility());
    }
}
