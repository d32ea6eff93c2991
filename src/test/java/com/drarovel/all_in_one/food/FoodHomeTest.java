package com.drarovel.all_in_one.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;

import org.junit.Test;

public class FoodHomeTest extends FoodTest {

    @Test
    public void feedShowsNearbyRestaurantsAndLoadsTheNextPage() {
        FoodMainActivity home = feed();
        System.out.println(screen(home));
        assertTrue(has(home, "Near 28.6139, 77.2090, New Delhi"));
        assertTrue(has(home, "Dilli Dhaba"));
        assertFalse(has(home, "Night Owl Cafe"));
        assertFalse(has(home, "Bombay Bites"));
        RecyclerView list = view(home, R.id.rv_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
        System.out.println("count " + list.getAdapter().getItemCount() + " children " + list.getChildCount());
        list.smoothScrollBy(0, -1);
        for (int i = 0; i < 50; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); try { Thread.sleep(20);} catch (Exception e) {} }
        System.out.println("count " + list.getAdapter().getItemCount() + " state " + list.getScrollState());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> has(home, "Night Owl Cafe"));
        System.out.println(screen(home));
    }
}
