package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        ((SearchView) view(search, R.id.search_view)).setQuery("dhaba", false);
        waitUntil(() -> has(search, "Dilli Dhaba"));
        assertFalse(has(search, "Spice Route"));
        ((SearchView) view(search, R.id.search_view)).setQuery("", false);
        waitUntil(() -> !has(search, "Dilli Dhaba"));
        ((SearchView) view(search, R.id.search_view)).setQuery("o", false);
        waitUntil(() -> has(search, "Spice Route") && has(search, "Night Owl Cafe"));
        assertFalse(has(search, "Bombay Bites"));
        click(row(view(search, R.id.rv_list), "Spice Route"));
        FoodMainDescriptionActivity menu = next(FoodMainDescriptionActivity.class);
        waitUntil(() -> has(menu, "Paneer Tikka"));
    }
}
