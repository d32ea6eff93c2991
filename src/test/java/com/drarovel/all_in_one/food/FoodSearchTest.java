/*
 * Tests restaurant search. Typed text finds restaurants by name regardless of case and leaves out
 * those that do not match, and a result opens its menu. Clearing the query then removes the
 * results, and typing the same text again brings them back, so a repeated query is not skipped.
 */
package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertFalse;

import androidx.appcompat.widget.SearchView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoActivity;

import org.junit.Test;

public class FoodSearchTest extends FoodTest {

    @Test
    public void typedTextFindsTheRestaurantsByNameAndOpensTheMenu() {
        FoodMainActivity home = feed();
        click(view(home, R.id.llout_search));
        SearchRestoActivity search = next(SearchRestoActivity.class);
        SearchView query = view(search, R.id.search_view);
        query.setQuery("dhaba", false);
        waitFor(search, "Dilli Dhaba");
        assertFalse(has(search, "Spice Route"));
        click(row(view(search, R.id.rv_list), "Dilli Dhaba"));
        waitFor(next(FoodMainDescriptionActivity.class), "Chole Bhature");
        // The search screen is still alive behind the opened menu, so its query can be changed
        // directly.
        query.setQuery("", false);
        waitUntil(() -> !has(search, "Dilli Dhaba"));
        query.setQuery("dhaba", false);
        waitFor(search, "Dilli Dhaba");
    }
}
