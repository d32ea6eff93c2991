package com.drarovel.all_in_one.handyman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.AppTest;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManHistoryFragment;
import com.drarovel.all_in_one.handyman.handyman_ui.ProfileListAdminPricingActivity;
import com.google.gson.JsonObject;
import com.sam.placer.PlaceHolderView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Helpers of the handyman job tests. The home screen adds the providers list and the orders tab
 * with these arguments; until it routes here, a plain FragmentActivity hosts them.
 */
abstract class HandymanTestBase extends AppTest {

    static final int SEGMENT = 3;

    FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** The providers list as MultiHomeScreenActivity.addFragment adds it for the Home Cleaning tile. */
    FragmentActivity openProviders(String pricingTag, double lat, double lng) {
        signIn(1);
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        args.putInt("segment_id", SEGMENT);
        args.putString("slug", "CLEANING");
        args.putString("service_name", "Home Cleaning");
        args.putString("KEY_PRICING_TAG", pricingTag);
        args.putBoolean("multi_service", true);
        args.putString("service_agent", "Home Cleaning");
        ProfileListAdminPricingActivity fragment = new ProfileListAdminPricingActivity();
        fragment.setArguments(args);
        return host(fragment);
    }

    /** The orders tab as TripHistoryFragment adds it. */
    FragmentActivity openOrders() {
        signIn(1);
        Bundle args = new Bundle();
        args.putInt("segment_id", SEGMENT);
        args.putInt("type", 2);
        args.putDouble("lat", LAT);
        args.putDouble("lng", LNG);
        args.putString("segment_type", "HANDYMAN");
        HandyManHistoryFragment fragment = new HandyManHistoryFragment();
        fragment.setArguments(args);
        return host(fragment);
    }

    /** Runs the main looper, frames included, so lists lay out their rows. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void waitFor(Activity activity, String text) {
        waitUntil(() -> {
            settle();
            return texts(activity).contains(text);
        });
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

    String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the screen that activity started last, as that screen would on leaving. */
    Intent answer(Activity activity, Class<?> started, Intent result) {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(started.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result);
        settle();
        return intent;
    }

    JsonObject order(int id) {
        return stubserver.State.byId(server.state().section("handyman").getAsJsonArray("orders"), id);
    }
}
