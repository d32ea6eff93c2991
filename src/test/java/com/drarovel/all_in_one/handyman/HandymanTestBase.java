package com.drarovel.all_in_one.handyman;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.AppTest;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import java.time.Duration;

/**
 * Helpers of the handyman job tests: the home screen opens the providers list (the Home Cleaning
 * tile) and the orders (its orders tab).
 */
abstract class HandymanTestBase extends AppTest {

    static final int SEGMENT = 3;

    /** The providers list, opened from the Home Cleaning tile of the home at the device location. */
    FragmentActivity openProviders() {
        FragmentActivity home = home();
        click(home, "Home Cleaning");
        settle();
        return home;
    }

    /** The user's Home Cleaning orders in the home's orders tab. */
    FragmentActivity openOrders(int userId) {
        FragmentActivity orders = orders(home(userId), "Home Cleaning");
        settle();
        return orders;
    }

    /** Runs the main looper, frames included, so lists lay out their rows. */
    void settle() {
        later(Duration.ofMillis(100));
    }

    /** The row view at a position of a placer list. */
    static View row(PlaceHolderView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " on screen");
        }
        return holder.itemView;
    }

    /** Clicks a view of the placer row whose item is an instance of type (the index-th such row). */
    void click(PlaceHolderView list, Class<?> type, int index, int viewId) {
        int seen = 0;
        for (int i = 0; i < list.getViewResolverCount(); i++) {
            if (type.isInstance(list.getAllViewResolvers().get(i)) && seen++ == index) {
                list.scrollToPosition(i);
                settle();
                row(list, i).findViewById(viewId).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " row " + index);
    }

    JsonObject order(int id) {
        return stubserver.State.byId(server.state().section("handyman").getAsJsonArray("orders"), id);
    }
}
