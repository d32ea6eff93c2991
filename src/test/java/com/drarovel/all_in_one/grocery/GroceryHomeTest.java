package com.drarovel.all_in_one.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;

import org.junit.Test;

/** The grocery home feed as the home screen shows it. */
public class GroceryHomeTest extends GroceryTest {

    @Test
    public void feedWithSeveralStoresListsThemAndOpensAStore() {
        signIn(1);
        FragmentActivity home = host(new HomeFragmentGrocery(), homeArgs(LAT, LNG));
        waitFor(home, "Lodhi Pharmacy");
        System.out.println(screen(home));
        assertTrue(has(home, "Fresh Mart"));
        assertTrue(has(home, "Stores near you"));
        tap(home, "Fresh Mart");
        HomeCategoryActivity store = next(HomeCategoryActivity.class);
        waitFor(store, "Dairy");
        System.out.println(screen(store));
    }
}
